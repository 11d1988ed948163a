/*
 * fastjson model wrapping one integer, read from the key gameCounts.
 */
package app.sign.model;

import com.alibaba.fastjson.annotation.JSONField;

public class GameCounts {
    @JSONField(name = "gameCounts")
    public int gameCounts;
}
