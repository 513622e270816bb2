/*
 * Sends post and comment actions to the server through a lazily created singleton: liking a post,
 * following a target and liking a comment. Each method builds its Api with a lambda that runs
 * ApiHelper.filterError. It calls the optional callback only on success, on the Api's own callback
 * thread, with no UI-thread hop.
 */
package com.garvetra.app_user.helper;

import android.content.Context;

import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.ui.comment.api.CommentApi;
import com.garvetra.app_user.ui.dynamic.api.DynamicApi;
import com.garvetra.app_user.ui.dynamic.model.DynamicModel;
import com.garvetra.app_user.ui.user.api.UserApi;
import com.wb.base.manager.BaseEnumManager;

import function.callback.ICallback;
import function.callback.ICallback1;
import function.utils.JSONUtils;

/**
 * 帖子点击操作封装帮助类
 */
public class ItemClick {
  private static ItemClick instance;

  /**
   * The first call creates the instance under a class lock with a second null check; later calls
   * return it without locking.
   */
  public static ItemClick getItemClick() {
    if (instance == null) {
      synchronized (ItemClick.class) {
        if (instance == null) {
          instance = new ItemClick();
        }
      }
    }
    return instance;
  }

  /**
   * 帖子点赞
   *
   * @param fragmentActivity
   * @param dpDynamicModel
   * @param callback
   */
  public void dynamicPraise(Context fragmentActivity, DynamicModel dpDynamicModel, ICallback callback) {
    DynamicApi dynamicApi = new DynamicApi(fragmentActivity, restApi -> {
      if (ApiHelper.filterError(restApi)) {
        if (callback != null) {
          callback.callback();
        }
      }
    });
    // The model is read before the request is sent, so dpDynamicModel must be non-null. Its id and
    // type select the post being liked.
    dynamicApi.dynamicPraise(dpDynamicModel.getDynamicBizId(), dpDynamicModel.getDynamicType());
  }

  /**
   * 关注
   *
   * @param fragmentActivity
   * @param attentionType
   * @param bizId
   * @param callback
   */
  public void attentionUser(Context fragmentActivity, String attentionType, String bizId, ICallback1<String> callback) {
    UserApi userApi = new UserApi(fragmentActivity, restApi -> {
      if (ApiHelper.filterError(restApi)) {
        // The follow result comes back as the string under "data" and is passed on unparsed.
        String status = JSONUtils.getString(restApi.responseData, "data");
        if (callback != null) {
          callback.callback(status);
        }
      }
    });
    userApi.attentionUser(attentionType, bizId);
  }


  /**
   * 关注用户
   *
   * @param fragmentActivity
   * @param bizId
   * @param callback
   */
  public void attentionUser(Context fragmentActivity, String bizId, ICallback1<String> callback) {
    UserApi userApi = new UserApi(fragmentActivity, restApi -> {
      if (ApiHelper.filterError(restApi)) {
        String status = JSONUtils.getString(restApi.responseData, "data");
        if (callback != null) {
          callback.callback(status);
        }
      }
    });
    // Same request as the three-argument overload, with the type fixed to 关注用户.
    userApi.attentionUser(BaseEnumManager.AttentionType.关注用户.type, bizId);
  }


  /**
   * 评论点赞
   */
  public void commentPraise(Context fragmentActivity, int splitLine, String bizId, String articleId, String articleType, ICallback callback) {
    CommentApi commentApi = new CommentApi(fragmentActivity, restApi -> {
      if (ApiHelper.filterError(restApi)) {
        if (callback != null) {
          callback.callback();
        }
      }
    });
    // Argument order changes here: bizId is sent before splitLine, unlike this method's own
    // parameter list.
    commentApi.commentPraise(bizId, splitLine, articleId, articleType);
  }

}
