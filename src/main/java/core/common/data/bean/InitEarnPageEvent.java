package core.common.data.bean;

import com.jalrarix.walke.model.bean.ObveVioBean;

/**
 * Posted sticky on the EventBus with the earn page's data once it is loaded.
 */
public class InitEarnPageEvent {
    public ObveVioBean obveVioBean;
}
