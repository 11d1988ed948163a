/*
 * Callback for finishing an action and for receiving sign-in information.
 */
package app.game.ui.callback;

import app.sign.model.SignInInfo;

public interface ActionListener {

    void onFinish();

    void setCallback(SignInInfo signInInfo);
}
