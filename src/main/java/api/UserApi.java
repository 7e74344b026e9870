package api;

import Jc.p_2;
import Jc.s_2;
import Jc.t_2;

import La.o_2;

import Sb.G_2;

import com.jalbevan.giaibai.model.ActivityHistoryModel;
import com.jalbevan.giaibai.model.AuthModel;
import com.jalbevan.giaibai.model.ChangedInfoModel;
import com.jalbevan.giaibai.model.ChangedNameModel;
import com.jalbevan.giaibai.model.UserFullDetailModel;
import com.jalbevan.giaibai.model.UserModel;
import com.jalbevan.giaibai.model.UserPermissionResponse;
import com.jalbevan.giaibai.model.request.BanRequest;

import java.util.List;

/**
 * Profile, session and admin calls. All paths are relative except logout.
 */
public interface UserApi {

    @Jc.f_2("v1/profile/mine")
    o_2<UserModel> getProfile();

    @p_2("v1/profile/change-avatar")
    o_2<Object> changeAvatar(@Jc.a_2 G_2 payload);

    @p_2("v1/profile/change-name")
    o_2<Object> changeName(@Jc.a_2 ChangedNameModel model);

    @Jc.f_2("v1/profile/{profileId}")
    o_2<UserModel> getProfileById(@s_2("profileId") String profileId);

    @Jc.f_2("v1/profile/changed-info")
    o_2<ChangedInfoModel> getChangedInfo();

    @Jc.f_2("v1/profile/invitation-code")
    o_2<String> getInvitationCode();

    @Jc.f_2("v1/session/current-login-info")
    o_2<UserPermissionResponse> getCurrentLoginInfoCurrent();

    /**
     * The only path here with a leading slash, so it does not follow the v1 form of the others.
     */
    @Jc.o_2("/api/logout")
    o_2<Object> logout();

    @Jc.o_2("TokenAuth/ExternalAuthenticate")
    o_2<AuthModel.Response> externalAuthenticate(@Jc.a_2 AuthModel.Request request);

    /**
     * Paging uses SkipCount and MaxResultCount. These capitalised keys must stay as written.
     */
    @Jc.f_2("v1/activity")
    o_2<List<ActivityHistoryModel>> listActivities(
            @t_2("SkipCount") int skipCount,
            @t_2("MaxResultCount") int maxResultCount,
            @t_2("Types") List<Integer> types
    );

    /**
     * User ids here are Strings, while ids in ApiService are ints.
     */
    @Jc.o_2("v1/admin/user/{id}/ban")
    o_2<Object> banUser(@s_2("id") String userId, @Jc.a_2 BanRequest request);

    @Jc.o_2("v1/admin/user/{id}/unban")
    o_2<Object> unbanUser(@s_2("id") String userId);

    @Jc.f_2("v1/admin/user/{id}/full-detail")
    o_2<UserFullDetailModel> getUserFullDetail(@s_2("id") String userId);
}
