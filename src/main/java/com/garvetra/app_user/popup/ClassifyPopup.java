/*
 * Shows a full-screen-width, two-pane category picker over three levels. The left list holds the
 * top-level entries, and the right list holds the children of the selected entry. When onCreate
 * runs, it prepends a synthetic entry to the models, marks index 0 as chosen, and fills both
 * adapters. A left click changes leftIndex and swaps the right-hand data. A right-hand pick
 * combines its two positions with leftIndex to read ids at all three levels, passes them to the
 * listener and then dismisses. The optional ToggleCallback reports each show and each dismiss.
 */
package com.garvetra.app_user.popup;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.garvetra.app_user.R;
import com.garvetra.app_user.adapter.ClassifyLeftAdapter;
import com.garvetra.app_user.adapter.ClassifyListClickListener;
import com.garvetra.app_user.adapter.ClassifyPopClickListener;
import com.garvetra.app_user.adapter.ClassifyRightAdapter;
import com.garvetra.app_user.bean.ClassifyModel;

import java.util.ArrayList;

public class ClassifyPopup extends PartShadowPopupView {
    @BindView(R.id.left_recyclerview)
    RecyclerView leftRecyclerview;
    @BindView(R.id.right_recyclerview)
    RecyclerView rightRecyclerview;

    /**
     * Starts empty. The two-argument constructor replaces it with the caller's list, and onCreate
     * changes that same list in place (the prepended entry and the chosen flags), so the caller's
     * list changes too.
     */
    private ArrayList<ClassifyModel> models = new ArrayList<>();
    private ClassifyLeftAdapter leftAdapter;
    private ClassifyRightAdapter rightAdapter;
    /**
     * Position in models of the selected left entry. It starts at 0 to match the selection made in
     * onCreate, and the right-hand pick callback reads it to resolve the top level.
     */
    private int leftIndex=0;
    private ClassifyPopClickListener classifyPopClickListener;

    /**
     * Receives true from onShow and false from onDismiss.
     */
    public interface ToggleCallback {
        void toggle(boolean open);
    }

    public ClassifyPopup(Context context, ClassifyPopClickListener classifyPopClickListener) {
        super(context);
        this.classifyPopClickListener=classifyPopClickListener;
    }

    public ClassifyPopup(Context context,ArrayList<ClassifyModel> models,
                         ClassifyPopClickListener classifyPopClickListener) {
        super(context);
        this.classifyPopClickListener=classifyPopClickListener;
        this.models=models;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_classify;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        leftRecyclerview=findViewById(R.id.left_recyclerview);
        rightRecyclerview=findViewById(R.id.right_recyclerview);
        leftRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        rightRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        leftAdapter = new ClassifyLeftAdapter();
        // The right adapter reports two positions: a child of the selected entry, and a child of
        // that child. For example, with leftIndex 2 and positions 1 and 0, the ids come from
        // models[2], models[2].children[1] and models[2].children[1].children[0], and the name
        // comes from the last of these.
        ClassifyListClickListener classifyListClickListener=(rightOnePosition,rightTwoPostition)->{
            String industryOneId=models.get(leftIndex).getId();
            String industryTwoId=models.get(leftIndex).getChildren().get(rightOnePosition).getId();
            String industryThreeId=models.get(leftIndex).getChildren().get(rightOnePosition).getChildren().get(rightTwoPostition).getId();
            String industryThreeName=models.get(leftIndex).getChildren().get(rightOnePosition).getChildren().get(rightTwoPostition).getName();
            if (classifyPopClickListener!=null){
                classifyPopClickListener.PopClick(industryOneId,industryTwoId,industryThreeId,industryThreeName);
            }
            // Dismisses whether or not a listener was supplied.
            dismiss();
        };
        rightAdapter = new ClassifyRightAdapter(classifyListClickListener);
        leftRecyclerview.setAdapter(leftAdapter);
        rightRecyclerview.setAdapter(rightAdapter);
        // Every entry's chosen flag is cleared before the clicked one is set, so only one left row
        // is highlighted. Both adapters are then refreshed so the highlight and the right-hand
        // list stay in step.
        leftAdapter.setOnItemClickListener( (adapter, view, position) -> {
            leftIndex=position;
            for (int i=0;i<models.size();i++){
                models.get(i).setChoosed(false);
            }
            models.get(position).setChoosed(true);
            rightAdapter.setNewInstance(models.get(position).getChildren());
            leftAdapter.notifyDataSetChanged();
            rightAdapter.notifyDataSetChanged();
        });
        // This must run before get(0) so that index 0 is the prepended entry, which also
        // guarantees the list is not empty at this point. That entry starts selected, and its
        // single child is what the right pane shows first.
        addAll(models);
        models.get(0).setChoosed(true);
        leftAdapter.setNewInstance(models);
        rightAdapter.setNewInstance(models.get(0).getChildren());
    }

    public void setToggleCallback(ToggleCallback toggleCallback) {
        this.toggleCallback = toggleCallback;
    }

    private ToggleCallback toggleCallback;

    @Override
    protected void onShow() {
        super.onShow();
        if (toggleCallback != null) {
            toggleCallback.toggle(true);
        }
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        if (toggleCallback != null) {
            toggleCallback.toggle(false);
        }
    }
    // Prepends an "all" entry with one level of "all" children at each depth
    private void addAll(ArrayList<ClassifyModel> models){
        // Each synthetic level has exactly one child, so picking it from the leading entry
        // resolves positions 0 and 0. All three levels get type -1 and no id is set on them.
        ClassifyModel classifyModel=new ClassifyModel();
        ClassifyModel child=new ClassifyModel();
        ClassifyModel grandchild=new ClassifyModel();
        ArrayList<ClassifyModel> childList=new ArrayList<>();
        ArrayList<ClassifyModel> grandchildList=new ArrayList<>();
        classifyModel.setName("全部");
        classifyModel.setType(-1);
        child.setName("全部");
        child.setType(-1);
        grandchild.setName("全部");
        grandchild.setType(-1);
        childList.add(child);
        classifyModel.setChildren(childList);
        grandchildList.add(grandchild);
        child.setChildren(grandchildList);
        models.add(0,classifyModel);
    }

    @Override
    protected int getPopupWidth() {
        // Width matches the screen rather than the anchor view.
        return ScreenUtils.getScreenWidth();
    }
}
