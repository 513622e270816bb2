/*
 * Operations for adding a favor or like images, given as resource ids, to a layout.
 */
package com.wb.base.view.likeview.like;

import java.util.List;

public interface IAnimationLayout {

    void addFavor();

    void addLikeImage(int resId);

    void addLikeImages(List<Integer> resIds);

    void addLikeImages(Integer... resIds);

}
