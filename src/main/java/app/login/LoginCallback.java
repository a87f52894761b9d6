package app.login;

import com.jxzy.task.api.models.Login;

/**
 * 功能：登录相关回调类
 */
public interface LoginCallback {
    /**登录检验成功，返回登录信息*/
    void onLoginSuccess(Login login);

    /**登录检验失败，错误信息*/
    void onLoginError(String error);
}
