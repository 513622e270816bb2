/*
 * Builds a tree from a flat AreaModel list: nodes with parent id 0 become roots, and findChildren
 * recursively attaches each node whose parent id equals a node's id, changing the nodes in place.
 */
package function.widget.pickerview.utils;

import function.widget.pickerview.bean.AreaModel;

import java.util.ArrayList;
import java.util.List;

public class AreaUtils {
    public static ArrayList <AreaModel> buildByRecursive(ArrayList <AreaModel> areaModels) {
        ArrayList <AreaModel> trees = new ArrayList <>();

        for (AreaModel areaModel : areaModels) {
            if (areaModel.getParent_id() == 0) {
                trees.add(findChildren(areaModel, areaModels));
            }
        }
        return trees;
    }

    public static AreaModel findChildren(AreaModel parent, List <AreaModel> areaModels) {
        for (AreaModel areaModel : areaModels) {
            if (parent.getId() == areaModel.getParent_id()) {
                // Children start as null and are created only on the first match, so a leaf node
                // keeps null children rather than an empty list.
                if (parent.getChildren() == null) {
                    parent.setChildren(new ArrayList <AreaModel>());
                }
                parent.getChildren().add(findChildren(areaModel, areaModels));
            }
        }
        return parent;
    }
}
