package lib.core.data.bean;

import com.jalrarix.walke.model.bean.ObveVioBean;

/**
 * Posted on the EventBus with the earn page's data.
 */
public class EarnGoldEvent {
    public ObveVioBean bean;
}
