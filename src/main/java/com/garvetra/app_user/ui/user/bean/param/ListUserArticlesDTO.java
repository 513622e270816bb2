package com.garvetra.app_user.ui.user.bean.param;

import com.wb.base.bean.param.BaseListDTO;

/**
 * One page of a user's published videos (media/dynamic/userVideo): the author's id and the paging
 * of BaseListDTO.
 */
public class ListUserArticlesDTO extends BaseListDTO {

    private String authorId;

    public ListUserArticlesDTO(String authorId) {
        this.authorId = authorId;
    }

    public String getAuthorId() {
        return authorId;
    }
}
