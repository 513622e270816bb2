/*
 * A vertical list that acts as a single-choice payment-method picker. setPayType inflates one row
 * per type, adds it to the layout and to itemArrayList, then clicks the first row so a choice
 * exists from the start. onClick marks only the tapped row's radio as selected and stores the type
 * held in that row's tag, which getPayType returns. buildDefaultPayType feeds it the fixed list
 * from getSupportPayWay.
 */
package com.garvetra.app_user.pay.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.pay.model.PayEnum;

import java.util.ArrayList;

public class PayWayView extends LinearLayout implements View.OnClickListener {
    /**
     * Null until a row has been clicked, either by the user or by the automatic click in
     * setPayType.
     */
    private PayEnum.EscrowPayType currentPayType;
    /**
     * Rows accumulate across setPayType calls and are never removed, so onClick walks every row
     * ever added.
     */
    private ArrayList<View> itemArrayList = new  ArrayList<>();

    public PayWayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public PayWayView(Context context) {
        this(context, null);
    }

    public void setPayType(PayEnum.EscrowPayType... payTypes) {
        if(payTypes!=null){
            for (int i = 0; i < payTypes.length; i++) {
                View itemView = createPayItem(payTypes[i]);
                addView(itemView);
                itemArrayList.add(itemView);
            }
            // The first row added is clicked through onClick, so ALI_PAY is the default under
            // buildDefaultPayType; at least one row must exist by this point.
            itemArrayList.get(0).performClick();
        }
    }

    private View createPayItem(PayEnum.EscrowPayType payType) {
        // Inflated with attachToRoot false so the row gets this layout's params but is attached
        // only by the addView call in setPayType.
        View viewItem = LayoutInflater.from(getContext()).inflate(R.layout.pay_way_item, this, false);
        ImageView icon = viewItem.findViewById(R.id.icon);
        TextView name = viewItem.findViewById(R.id.name);
        icon.setImageResource(payType.getIconResId());
        name.setText(payType.getName());
        // The tag is how onClick recovers the pay type from the tapped row.
        viewItem.setTag(payType);
        viewItem.setOnClickListener(this);
        return viewItem;
    }


    @Override
    public void onClick(View v) {
       for (View itemView : itemArrayList){
           // Exactly one radio ends up selected: the one inside the row that was tapped.
           itemView.findViewById(R.id.radio).setSelected(v==itemView);
       }
       this.currentPayType = (PayEnum.EscrowPayType) v.getTag();
    }

    public PayEnum.EscrowPayType getPayType() {
        return currentPayType;
    }

    //默认build有那些可以支付的方式
    public void buildDefaultPayType(){
        setPayType(getSupportPayWay());
    }

    public static PayEnum.EscrowPayType[] getSupportPayWay(){
        return new PayEnum.EscrowPayType[]{
            PayEnum.EscrowPayType.ALI_PAY,
            PayEnum.EscrowPayType.WX_PAY
        };
    }
}
