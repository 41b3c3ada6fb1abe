/*
 * Login and account view model that wraps UserRepository calls as RxJava Singles and mirrors their
 * outcomes into LiveData fields for the UI to observe. Each operation returns its Single
 * unsubscribed, so the doOnSuccess and doOnError callbacks run only when the caller subscribes,
 * and once per subscription. Successful logins also store the user id and mobi id through the
 * preference object from ExtKt. Results go out with postValue, so they may be produced on any
 * thread and reach observers later on the main thread, where only the latest of several quick
 * posts is seen.
 */
package com.garvefen.user.ui.login;

import androidx.lifecycle.MutableLiveData;

import com.garvefen.base.data.UserInfo;
import com.garvefen.base.ui.AutoDisposeViewModel;
import com.garvefen.user.data.api.request.ConfirmPasswordRequest;
import com.garvefen.user.data.api.request.GetTokenRequest;
import com.garvefen.user.data.api.request.NewLoginRequest;
import com.garvefen.user.data.api.request.ProfileRequest;
import com.garvefen.user.data.api.response.AvatarResponse;
import com.garvefen.user.data.api.response.LoginResponseV32;
import com.garvefen.user.data.api.response.SendCodeResponse;
import com.garvefen.user.data.repository.UserRepository;
import com.jalmezo.base.data.request.LoginRequest;
import com.jalmezo.base.data.response.TokenResponse;
import com.jalmezo.base.data.response.UserNameResponse;
import com.jalmezo.base.ext.ExtKt;

import timber.log.Timber;

import io.reactivex.CompletableSource;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;

import com.uber.autodispose.lifecycle.LifecycleScopes;

import okhttp3.MultipartBody;

public final class LoginViewModel extends AutoDisposeViewModel {
    /**
     * Receives the UserInfo from both codeLogin and getUserInfo, so observers cannot tell which
     * call produced it.
     */
    private final MutableLiveData<UserInfo> userInfoLiveData;
    /**
     * Holds the latest response from login(); written only on success.
     */
    private final MutableLiveData<LoginResponseV32> useInfo;
    private final MutableLiveData<Boolean> registLiveData;
    /**
     * Posted FALSE when getUserInfo fails; nothing in this class posts TRUE to it.
     */
    private final MutableLiveData<Boolean> emaiLoginLiveData;
    /**
     * Posted FALSE when codeLogin fails; no success path writes it.
     */
    private final MutableLiveData<Boolean> codeLoginLiveData;
    /**
     * Posted TRUE on sendCode success only; failures are just logged, so observers see no change.
     */
    private final MutableLiveData<Boolean> sendCodeLiveData;
    private final MutableLiveData<Boolean> updateUserInfoLiveData;
    private final MutableLiveData<Boolean> updatePasswordLiveData;
    private final MutableLiveData<UserNameResponse> usernameLiveData;
    private final MutableLiveData<AvatarResponse> avatarLiveData;
    private final MutableLiveData<TokenResponse> token;
    /**
     * The only non-final field: setPhoneVerifyGet can swap the instance, and observers still
     * attached to the old one then receive nothing further.
     */
    private MutableLiveData<Integer> phoneVerifyGet;
    /**
     * Posted TRUE when getUserInfoId succeeds; never posted FALSE here.
     */
    private final MutableLiveData<Boolean> isUserInfo;

    public LoginViewModel() {
        super();
        this.userInfoLiveData = new MutableLiveData();
        this.useInfo = new MutableLiveData();
        this.registLiveData = new MutableLiveData();
        this.emaiLoginLiveData = new MutableLiveData();
        this.codeLoginLiveData = new MutableLiveData();
        this.sendCodeLiveData = new MutableLiveData();
        this.updateUserInfoLiveData = new MutableLiveData();
        this.updatePasswordLiveData = new MutableLiveData();
        this.usernameLiveData = new MutableLiveData();
        this.avatarLiveData = new MutableLiveData();
        this.token = new MutableLiveData();
        this.phoneVerifyGet = new MutableLiveData();
        this.isUserInfo = new MutableLiveData();
    }

    public final Single<UserNameResponse> checkUserName(String email) {
        // On success the response is posted to usernameLiveData; the error path only logs, so on
        // failure that LiveData keeps its previous value.
        Single<UserNameResponse> single = UserRepository.Companion.get().checkUserName(email).doOnSuccess(new Consumer() {
            @Override  // io.reactivex.functions.Consumer
            public void accept(Object value) {
                this.accept(((UserNameResponse)value));
            }

            public final void accept(UserNameResponse response) {
                LoginViewModel.this.getUsernameLiveData().postValue(response);
            }
        }).doOnError(CheckUserNameErrorLogger.INSTANCE);
        return single;
    }

    /**
     * Same repository call as getUserInfo; the two differ only in posting failure to
     * codeLoginLiveData rather than emaiLoginLiveData.
     */
    public final Single<UserInfo> codeLogin(LoginRequest request) {
        Single<UserInfo> single = UserRepository.Companion.get().getUserInfo(request).doOnSuccess(new Consumer() {
            @Override  // io.reactivex.functions.Consumer
            public void accept(Object value) {
                this.accept(((UserInfo)value));
            }

            public final void accept(UserInfo userInfo) {
                // The ids are written before the UserInfo is posted, on the thread that delivers
                // the success.
                ExtKt.getPreference().setUserId(userInfo.getId());
                ExtKt.getPreference().setMobiId(userInfo.getMobi_id());
                LoginViewModel.this.getUserInfoLiveData().postValue(userInfo);
            }
        }).doOnError(new Consumer() {
            @Override  // io.reactivex.functions.Consumer
            public void accept(Object value) {
                this.accept(((Throwable)value));
            }

            public final void accept(Throwable error) {
                // Logs a fixed message and then posts FALSE; the error still reaches the
                // subscriber.
                Timber.d("doOnError", new Object[0]);
                LoginViewModel.this.getCodeLoginLiveData().postValue(Boolean.FALSE);
            }
        });
        return single;
    }

    public final MutableLiveData<AvatarResponse> getAvatarLiveData() {
        return this.avatarLiveData;
    }

    public final MutableLiveData<Boolean> getCodeLoginLiveData() {
        return this.codeLoginLiveData;
    }

    public final MutableLiveData<Boolean> getEmaiLoginLiveData() {
        return this.emaiLoginLiveData;
    }

    public final MutableLiveData<Integer> getPhoneVerifyGet() {
        return this.phoneVerifyGet;
    }

    public final MutableLiveData<Boolean> getRegistLiveData() {
        return this.registLiveData;
    }

    public final MutableLiveData<Boolean> getSendCodeLiveData() {
        return this.sendCodeLiveData;
    }

    public final MutableLiveData<TokenResponse> getToken() {
        return this.token;
    }

    public final MutableLiveData<Boolean> getUpdatePasswordLiveData() {
        return this.updatePasswordLiveData;
    }

    public final MutableLiveData<Boolean> getUpdateUserInfoLiveData() {
        return this.updateUserInfoLiveData;
    }

    public final MutableLiveData<LoginResponseV32> getUseInfo() {
        return this.useInfo;
    }

    /**
     * On success it stores the ids and posts the user exactly as codeLogin does; on failure it
     * posts FALSE to emaiLoginLiveData.
     */
    public final Single<UserInfo> getUserInfo(LoginRequest request) {
        Single<UserInfo> single = UserRepository.Companion.get().getUserInfo(request).doOnSuccess(new Consumer() {
            @Override  // io.reactivex.functions.Consumer
            public void accept(Object value) {
                this.accept(((UserInfo)value));
            }

            public final void accept(UserInfo userInfo) {
                ExtKt.getPreference().setUserId(userInfo.getId());
                ExtKt.getPreference().setMobiId(userInfo.getMobi_id());
                LoginViewModel.this.getUserInfoLiveData().postValue(userInfo);
            }
        }).doOnError(new Consumer() {
            @Override  // io.reactivex.functions.Consumer
            public void accept(Object value) {
                this.accept(((Throwable)value));
            }

            public final void accept(Throwable error) {
                Timber.d("doOnError", new Object[0]);
                LoginViewModel.this.getEmaiLoginLiveData().postValue(Boolean.FALSE);
            }
        });
        return single;
    }

    public final Single<Object> getUserInfoId() {
        // The success value is ignored and only the fact of success is posted; errors pass through
        // with no callback.
        Single<Object> single = UserRepository.Companion.get().getUserInfoId().doOnSuccess(new Consumer() {
            @Override  // io.reactivex.functions.Consumer
            public void accept(Object value) {
                LoginViewModel.this.isUserInfo().postValue(Boolean.TRUE);
            }
        });
        return single;
    }

    public final MutableLiveData<UserInfo> getUserInfoLiveData() {
        return this.userInfoLiveData;
    }

    public final MutableLiveData<UserNameResponse> getUsernameLiveData() {
        return this.usernameLiveData;
    }

    public final MutableLiveData<Boolean> isUserInfo() {
        return this.isUserInfo;
    }

    public final Single<LoginResponseV32> login(NewLoginRequest request) {
        // No error callback: on failure useInfo keeps its previous value and only the subscriber
        // sees the error.
        Single<LoginResponseV32> single = UserRepository.Companion.get().login(request).doOnSuccess(new Consumer() {
            @Override  // io.reactivex.functions.Consumer
            public void accept(Object value) {
                this.accept(((LoginResponseV32)value));
            }

            public final void accept(LoginResponseV32 response) {
                LoginViewModel.this.getUseInfo().postValue(response);
            }
        });
        return single;
    }

    public final Single<UserInfo> regist(String code) {
        // Reports both outcomes on registLiveData, TRUE on success and FALSE on error; the
        // returned UserInfo itself is not posted anywhere.
        Single<UserInfo> single = UserRepository.Companion.get().regist(code).doOnSuccess(new Consumer() {
            @Override  // io.reactivex.functions.Consumer
            public void accept(Object value) {
                this.accept(((UserInfo)value));
            }

            public final void accept(UserInfo userInfo) {
                LoginViewModel.this.getRegistLiveData().postValue(Boolean.TRUE);
            }
        }).doOnError(new Consumer() {
            @Override  // io.reactivex.functions.Consumer
            public void accept(Object value) {
                this.accept(((Throwable)value));
            }

            public final void accept(Throwable error) {
                LoginViewModel.this.getRegistLiveData().postValue(Boolean.FALSE);
            }
        });
        return single;
    }

    @Override  // com.garvefen.base.ui.AutoDisposeViewModel
    public CompletableSource requestScope() {
        return LifecycleScopes.resolveScopeFromLifecycle(this);
    }

    public final Single<SendCodeResponse> sendCode(String email) {
        // Posts TRUE on success and ignores the response body; errors are only logged through
        // SendCodeErrorLogger.
        Single<SendCodeResponse> single = UserRepository.Companion.get().sendCode(email).doOnSuccess(new Consumer() {
            @Override  // io.reactivex.functions.Consumer
            public void accept(Object value) {
                this.accept(((SendCodeResponse)value));
            }

            public final void accept(SendCodeResponse response) {
                LoginViewModel.this.getSendCodeLiveData().postValue(Boolean.TRUE);
            }
        }).doOnError(SendCodeErrorLogger.INSTANCE);
        return single;
    }

    public final void setPhoneVerifyGet(MutableLiveData<Integer> value) {
        this.phoneVerifyGet = value;
    }

    public final Single<AvatarResponse> updateAvatar(MultipartBody.Part part) {
        Single<AvatarResponse> single = UserRepository.Companion.get().updateAvatar(part).doOnSuccess(new Consumer() {
            @Override  // io.reactivex.functions.Consumer
            public void accept(Object value) {
                this.accept(((AvatarResponse)value));
            }

            public final void accept(AvatarResponse response) {
                LoginViewModel.this.getAvatarLiveData().postValue(response);
            }
        }).doOnError(new Consumer() {
            @Override  // io.reactivex.functions.Consumer
            public void accept(Object value) {
                this.accept(((Throwable)value));
            }

            public final void accept(Throwable error) {
                // Posts null on failure, so observers of avatarLiveData must handle a null
                // AvatarResponse as the failure signal.
                LoginViewModel.this.getAvatarLiveData().postValue(null);
                Timber.d("doOnError", new Object[0]);
            }
        });
        return single;
    }

    public final Single<Object> updatePassword(ConfirmPasswordRequest request) {
        // Posts TRUE on success and ignores the value; failures are only logged through
        // UpdatePasswordErrorLogger, so nothing posts FALSE.
        Single<Object> single = UserRepository.Companion.get().updatePassword(request).doOnSuccess(new Consumer() {
            @Override  // io.reactivex.functions.Consumer
            public void accept(Object value) {
                LoginViewModel.this.getUpdatePasswordLiveData().postValue(Boolean.TRUE);
            }
        }).doOnError(UpdatePasswordErrorLogger.INSTANCE);
        return single;
    }

    public final Single<Object> updateUserInfo(ProfileRequest request) {
        // Posts TRUE on success and ignores the value; failures are only logged through
        // UpdateUserInfoErrorLogger, so nothing posts FALSE.
        Single<Object> single = UserRepository.Companion.get().updateUserInfo(request).doOnSuccess(new Consumer() {
            @Override  // io.reactivex.functions.Consumer
            public void accept(Object value) {
                LoginViewModel.this.getUpdateUserInfoLiveData().postValue(Boolean.TRUE);
            }
        }).doOnError(UpdateUserInfoErrorLogger.INSTANCE);
        return single;
    }

    /**
     * Overloads the no-argument getToken getter by its parameter; the response is posted on
     * success, and there is no error callback.
     */
    public final Single<TokenResponse> getToken(GetTokenRequest request) {
        Single<TokenResponse> single = UserRepository.Companion.get().getToken(request).doOnSuccess(new Consumer() {
            @Override  // io.reactivex.functions.Consumer
            public void accept(Object value) {
                this.accept(((TokenResponse)value));
            }

            public final void accept(TokenResponse response) {
                // The no-argument getToken here is the LiveData getter, not a recursive call to
                // this method.
                LoginViewModel.this.getToken().postValue(response);
            }
        });
        return single;
    }
}
