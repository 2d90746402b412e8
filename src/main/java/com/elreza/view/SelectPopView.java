/*
 * Shows a two-level pick panel inside an inflated layout and reports the pick through a Handler
 * message. show() stores the data, the panel type and the saved indices, then calls refreshLists.
 * refreshLists fills the lists by type: type 1 reads data as District objects, whose children feed
 * the second list, and types 2 to 4 hide the first list and fill only the second. The item-click
 * listeners and the close listener are built with this view, and static accessors expose its
 * private selection state and refreshLists to code outside the class. Only the Handler constructor
 * inflates and wires the views.
 */
package com.elreza.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.elreza.entity.Channel;
import com.elreza.entity.District;
import com.elreza.entity.Item;
import com.elreza.entity.Sort;
import com.elreza.entity.SubDistrict;
import com.wwt.hotel.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import unnamed.SelectPopCloseListener;
import unnamed.SelectPopItemClickListener;
import unnamed.SelectPopItemValueListener;
import unnamed.SingleChoiceAdapter;
import unnamed.SubItemAdapter;
import unnamed.ValueHolder;

/**
 * 選擇氣泡視窗
 */
public class SelectPopView extends LinearLayout {
    /** 第一級列表視圖 */
    private ListView firstListView;

    /** 第二級列表視圖 */
    private ListView subListView;

    /** 空白區 */
    public View panelView;

    /** 第一級列表資料 */
    private List firstItems = new ArrayList();

    /** 二級選項列表資料 */
    private List subItems = new ArrayList();

    /**
     * First-level index passed to show; returned by getFirstSelect and not changed elsewhere in
     * this class.
     */
    private int firstSelect = 0;

    private int subSelect = 0;

    /**
     * Reset to the shown first index on every show; after that only setPendingFirst changes it.
     */
    private int pendingFirst; // 待定

    /**
     * Target of sendSelectMessage; set only by the Handler constructor.
     */
    private Handler handler;

    private Context context;

    /** 選擇類型 1 區域 2 頻道 3 品類 4 排序 */
    public int panelType;

    /** 展開資料 */
    private Object data;

    /** 第一層列表適配器 */
    private SingleChoiceAdapter firstAdapter;

    /** 第二層列表適配器 */
    private SubItemAdapter subAdapter;

    /**
     * Built during field initialisation, before the constructor body runs, then attached to
     * firstListView there; the value listener below is attached to subListView the same way.
     */
    private AdapterView.OnItemClickListener firstItemClickListener = new SelectPopItemClickListener(this);

    private AdapterView.OnItemClickListener subItemClickListener = new SelectPopItemValueListener(this);

    /**
     * 描述：隐藏一级内容
     */
    private void hideFirstList() {
        // Used by panel types 2 to 4, which have one level; show restores visibility, background
        // and divider, so each show undoes this.
        this.firstListView.setVisibility(View.GONE);
        this.subListView.setBackgroundColor(0XFFF8F8F8);
        this.subListView.setDivider(context.getResources().getDrawable(R.drawable.list_divider_line));
    }

    /**
     * The element type of data must match type: District for 1, Channel for 2, Item for 3, Sort
     * for 4, or the casts in refreshLists throw ClassCastException. The view fills its parent
     * below a top margin of marginTop pixels.
     */
    public void show(Object data, int type, int firstSelect, int subSelect, int marginTop,
            String all, String determine) {
        this.panelView.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
        params.setMargins(0, marginTop, 0, 0);
        setLayoutParams(params);
        this.firstListView.setVisibility(View.VISIBLE);
        this.subListView.setBackgroundColor(0XFFE5E5E5);
        this.subListView.setDivider(null);
        this.data = data;
        this.panelType = type;
        this.firstSelect = firstSelect;
        // Keeps a pending index left from an earlier show from carrying into this one.
        this.pendingFirst = firstSelect;
        this.subSelect = subSelect;
        // fromSelect false rebuilds the first list and restores the saved sub selection and scroll
        // position.
        refreshLists(false, firstSelect, subSelect);
    }

    private void inflateLayout(Context context) {
        final LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot true adds the layout's children to this view, so the constructor's
        // findViewById calls can find them.
        inflater.inflate(R.layout.select_popwindow, this, true);
    }

    /**
     * 发送选中消息
     */
    public void sendSelectMessage(int first, int sub, boolean isSelect) {
        // Message code 4 carries both indices, the current panelType and the isSelect flag in its
        // data Bundle, so one Handler can serve every panel type.
        Message msg = new Message();
        msg.what = 4;
        msg.getData().putInt("firstSelect", first);
        msg.getData().putInt("subSelect", sub);
        msg.getData().putInt("type", panelType);
        msg.getData().putBoolean("isSelect", isSelect);
        // Needs the view built with the Handler constructor; handler is null otherwise.
        handler.sendMessage(msg);
    }

    /**
     * fromSelect true means a first-level row was just picked: the first list is not rebuilt, the
     * sub highlight is cleared to -1 and nothing scrolls. In type 1, a childless district then
     * reports its pick at once.
     */
    private void refreshLists(boolean fromSelect, int first, int sub) {
        // Number of 46dp rows that fit; at density 2 a 920px list gives 920 / 92 = 10. Before
        // layout the height is 0, so the count is 0 and any index scrolls.
        int firstVisibleCount = firstListView.getHeight() / AppUtils.dp2px(46.0F);
        switch (this.panelType) {
            // 区域
            case 1:
                List list = (List) this.data;
                if (!fromSelect) {
                    firstItems.clear();
                    for (int i = 0; i < list.size(); i++) {
                        District temp = (District) list.get(i);
                        if (temp.getChildren() == null || temp.getChildren().size() == 0) {
                            // Childless districts get a trailing newline in their text, so their
                            // item strings differ from those of districts with children.
                            firstItems.add(temp.getName() + "\n");
                        } else {
                            firstItems.add(temp.getName());
                        }
                    }
                    // The adapter is set again only when the list is rebuilt; a pick just moves
                    // the highlight.
                    firstListView.setAdapter(firstAdapter);
                }
                firstAdapter.setSelectedPosition(first);
                firstAdapter.notifyDataSetChanged();
                if (!fromSelect && first >= firstVisibleCount) {
                    // Puts the chosen row second from the top: first 12 scrolls to row 11.
                    firstListView.setSelection(first < 1 ? first : first - 1);
                }
                // first must be a valid index into the district list, or get throws
                // IndexOutOfBoundsException.
                List<SubDistrict> items = ((District) list.get(first)).getChildren();
                subItems.clear();
                // Tells the adapter at once that the list is empty, so a childless district leaves
                // no old rows behind.
                subAdapter.notifyDataSetChanged();
                if (items != null && items.size() > 0) {
                    for (int j = 0; j < items.size(); j++) {
                        ValueHolder valueHolder = new ValueHolder();
                        valueHolder.setText(items.get(j).getName());
                        // The code is the position in this child list, not an id taken from the
                        // entity.
                        valueHolder.setCode(j);
                        subItems.add(valueHolder);
                    }
                    if (fromSelect) {
                        // After a new district is picked no sub row is highlighted until the user
                        // picks one.
                        subAdapter.setSelectedPosition(-1);
                    } else {
                        subAdapter.setSelectedPosition(sub);
                    }
                    subListView.setAdapter(subAdapter);
                    subAdapter.notifyDataSetChanged();
                    if (!fromSelect) {
                        subListView.setSelection(sub);
                    }
                } else {
                    // A district without children has nothing to pick below it, so its pick is
                    // sent straight away with the sub index as given.
                    if (fromSelect) {
                        sendSelectMessage(first, sub, true);
                    }
                }
                break;

            // 频道
            case 2:
                // Panel types 2 to 4 show a single list, filled into subListView with each row's
                // code set to its index.
                hideFirstList();
                List channelItems = (List) this.data;
                subItems.clear();
                subAdapter.notifyDataSetChanged();
                if (channelItems != null && channelItems.size() > 0) {
                    for (int i = 0; i < channelItems.size(); i++) {
                        Channel temp = (Channel) channelItems.get(i);
                        ValueHolder value = new ValueHolder();
                        value.setText(temp.getName());
                        value.setCode(i);
                        subItems.add(value);
                    }
                    if (fromSelect) {
                        subAdapter.setSelectedPosition(-1);
                    } else {
                        subAdapter.setSelectedPosition(sub);
                    }
                    subListView.setAdapter(subAdapter);
                    subAdapter.notifyDataSetChanged();
                }
                break;

            // 品类
            case 3:
                hideFirstList();
                List typeItems = (List) this.data;
                subItems.clear();
                subAdapter.notifyDataSetChanged();
                if (typeItems != null && typeItems.size() > 0) {
                    for (int i = 0; i < typeItems.size(); i++) {
                        Item temp = (Item) typeItems.get(i);
                        ValueHolder value = new ValueHolder();
                        value.setText(temp.getName());
                        value.setCode(i);
                        subItems.add(value);
                    }
                    if (fromSelect) {
                        subAdapter.setSelectedPosition(-1);
                    } else {
                        subAdapter.setSelectedPosition(sub);
                    }
                    subListView.setAdapter(subAdapter);
                    subAdapter.notifyDataSetChanged();
                }
                break;

            // 排序
            case 4:
                hideFirstList();
                List sortItems = (List) this.data;
                subItems.clear();
                subAdapter.notifyDataSetChanged();
                if (sortItems != null && sortItems.size() > 0) {
                    for (int i = 0; i < sortItems.size(); i++) {
                        Sort temp = (Sort) sortItems.get(i);
                        ValueHolder value = new ValueHolder();
                        value.setText(temp.getName());
                        value.setCode(i);
                        subItems.add(value);
                    }
                    if (fromSelect) {
                        subAdapter.setSelectedPosition(-1);
                    } else {
                        subAdapter.setSelectedPosition(sub);
                    }
                    subListView.setAdapter(subAdapter);
                    subAdapter.notifyDataSetChanged();
                    // Scrolls only when the saved row is past the middle: with 6 sorts, sub 4
                    // (greater than 3) scrolls and sub 3 does not.
                    if (!fromSelect && sub > sortItems.size() / 2) {
                        subListView.setSelection(sub);
                    }
                }

                break;
        }
    }

    /**
     * Inflation must come before the findViewById calls. Both adapters wrap the firstItems and
     * subItems objects, so refreshLists edits those lists and then calls notifyDataSetChanged.
     */
    public SelectPopView(Context context, Handler handler) {
        super(context);
        this.context = context;
        this.handler = handler;
        inflateLayout(context);
        firstListView = (ListView) findViewById(R.id.first_view);
        firstListView.setOnItemClickListener(this.firstItemClickListener);
        subListView = (ListView) findViewById(R.id.sec_view);
        subListView.setOnItemClickListener(this.subItemClickListener);
        firstAdapter = new SingleChoiceAdapter(context, firstItems);
        subAdapter = new SubItemAdapter(context, subItems);
        panelView = findViewById(R.id.bottom);
        panelView.setOnClickListener(new SelectPopCloseListener(this));
    }

    /**
     * Inflates nothing and leaves the lists, adapters, panel and handler null, so show and
     * sendSelectMessage need the other constructor.
     */
    public SelectPopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static int getFirstSelect(SelectPopView selectPopView) {
        return selectPopView.firstSelect;
    }

    /**
     * Returns the value it stored.
     */
    public static int setPendingFirst(SelectPopView selectPopView, int pendingFirst) {
        selectPopView.pendingFirst = pendingFirst;
        return pendingFirst;
    }

    /**
     * Lets outside code rerun refreshLists; pass true for a user pick and false for a full
     * rebuild.
     */
    public static void refreshSelection(SelectPopView selectPopView, boolean b, int first, int sub) {
        selectPopView.refreshLists(b, first, sub);
    }

    public static int getSubSelect(SelectPopView selectPopView) {
        return selectPopView.subSelect;
    }

    public static SubItemAdapter getSubAdapter(SelectPopView selectPopView) {
        return selectPopView.subAdapter;
    }

    public static int getPendingFirst(SelectPopView selectPopView) {
        return selectPopView.pendingFirst;
    }

}
