package function.widget.pickerview.bean;

import java.util.ArrayList;

import function.widget.pickerview.model.IPickerViewData;

/**
 * 省市区: one area with its parent's id (0 for a province) and, once the tree is built, its
 * children.
 */
public class AreaModel implements IPickerViewData {
    private int id;
    private int parent_id;
    private String name;
    private ArrayList<AreaModel> children;

    public int getId() {
        return id;
    }

    public int getParent_id() {
        return parent_id;
    }

    public String getName() {
        return name;
    }

    public ArrayList<AreaModel> getChildren() {
        return children;
    }

    public void setChildren(ArrayList<AreaModel> children) {
        this.children = children;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
