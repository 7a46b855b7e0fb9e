/*
 * Shows the user's messages as rows with a title, content and date. setMessages copies the given
 * beans into the adapter's own list and redraws. getView binds the message at each position,
 * reusing an inflated row and the holder kept in its tag.
 */
package com.evvaro.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvaro.R;
import com.evvaro.bean.MyMessageBean;
import com.evvaro.util.CheckUtils;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends BaseAdapter {
    private boolean clicked;
    private Context context;
    /**
     * Created empty in the constructor and refilled only by setMessages, so it is never null.
     */
    private List<MyMessageBean.MessageBean> messages;
    public MessageAdapter(Context context){
        this.context = context;
        messages = new ArrayList<>();
    }
    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // When a recycled row is passed in, this fresh holder is replaced by the one stored in the
        // row's tag.
        MessageHolder mHolder = new MessageHolder(convertView);
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.guarantee_gv_item,
                    null);
            mHolder.timeView = (TextView) convertView.findViewById(R.id.time);
            mHolder.titleView = (TextView) convertView.findViewById(R.id.meassage);
            mHolder.stateView = (TextView) convertView.findViewById(R.id.msg_state);
            mHolder.detailsView = (TextView) convertView.findViewById(R.id.msg_details);
            mHolder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.rl_item);
            convertView.setTag(mHolder);
        } else {
            mHolder = (MessageHolder) convertView.getTag();
        }
        // A blank name hides the title, and any other name shows it again on a recycled row.
        mHolder.titleView.setVisibility(CheckUtils.isBlank(messages.get(position).getName()) ? View.GONE : View.VISIBLE);
        mHolder.titleView.setText(messages.get(position).getName());
       mHolder.detailsView.setText(messages.get(position).getContent());
        // Only the text before the first space of the creation time is shown.
        mHolder.timeView.setText(messages.get(position).getCreatetime().split(" ")[0]);
        // Clicking a row sets the adapter's clicked flag, which is one field shared by every row.
        mHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clicked = true;
            }
        });
        return convertView;
    }
    /**
     * The passed list is copied, so later edits to it show only after another setMessages call; a
     * null argument fails in addAll.
     */
    public void setMessages(List<MyMessageBean.MessageBean> messageBeen){
        this.messages.clear();
        this.messages.addAll(messageBeen);
        this.notifyDataSetChanged();
    }
    static class MessageHolder {
        TextView detailsView;
        TextView timeView, stateView, titleView;
        RelativeLayout itemLayout;

        MessageHolder(View view) {}
    }
}
