/*
 * Sends a reward claim for one task and reports the outcome through an AwardClaimListener.
 */
package app.read.award;

import com.garvetix.read.bean.model.AwardDataC2SNew;

import read.api.ReadApi;

public class AwardClaimer extends AwardDialogBase {
    /**
     * The method is static, so claiming needs no dialog instance; the listener is wrapped in an
     * AwardClaimCallback that maps the response to messages.
     */
    public static void claimAward(String task_id, AwardClaimListener listener) {
        AwardDataC2SNew request = new AwardDataC2SNew();
        request.task_id = task_id;
        ReadApi.requestReward(request, new AwardClaimCallback(listener), null);
    }
}
