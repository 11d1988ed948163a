/*
 * RecyclerView adapter that shows one row per ReadBean, with icon, title, progress, reward text
 * and a claim-state badge. Row clicks are wrapped per position and passed to the
 * OnItemClickListener set through setOnItemClickListener.
 */
package app.read.list;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetix.read.R;
import com.garvetix.read.bean.ReadBean;

import java.util.List;

import read.api.AppConfig2;
import com.bumptech.glide.Glide;

public class ReadListAdapter extends RecyclerView.Adapter<ReadListAdapter.ReadItemViewHolder> {
    public List<ReadBean> beans;
    public ReadListAdapter.OnItemClickListener clickListener;

    public ReadListAdapter(List<ReadBean> beans) {
        this.beans = beans;
    }

    /**
     * Static accessor for an adapter's click listener; it returns null until
     * setOnItemClickListener has been called.
     */
    public static ReadListAdapter.OnItemClickListener getClickListener(ReadListAdapter adapter) {
        return adapter.clickListener;
    }

    @Override
    public int getItemCount() {
        // beans is the caller's list as passed in and must not be null; changes the caller makes
        // show up after a notify call.
        return this.beans.size();
    }

    @Override
    @NonNull
    public ReadListAdapter.ReadItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_read, parent, false);
        return new ReadListAdapter.ReadItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ReadListAdapter.ReadItemViewHolder holder, int position) {
        ReadBean bean = this.beans.get(position);
        // Glide is only asked to load when the icon is non-empty, so an empty or null icon leaves
        // the image view as it was.
        if (!TextUtils.isEmpty(bean.icon)) {
            Glide.with(holder.icon.getContext()).load(bean.icon).into(holder.icon);
        }

        holder.title.setText(bean.title);
        // For example, user_count 3 and read_count 10 gives 进度3/10.
        holder.progressText.setText("进度" + bean.user_count + "/" + bean.read_count);
        holder.goldText.setText("+" + bean.gold + AppConfig2.getRewardName());
        holder.descText.setText(String.format("阅读%d篇可领取", bean.read_count));
        // status chooses the badge: 1 gives red with 可领取, 0 gives yellow with +gold and the reward
        // name, and any other value, such as 2, gives grey with 已领取. For gold 50 the yellow badge
        // reads +50 followed by AppConfig2.getRewardName().
        if (bean.status == 1) {
            holder.goldText.setBackgroundResource(R.mipmap.btn_read_state_red);
            holder.goldText.setTextColor(holder.goldText.getResources().getColor(R.color.white));
            holder.goldText.setText("可领取");
        } else if (bean.status == 0) {
            holder.goldText.setBackgroundResource(R.mipmap.btn_read_state_yell);
            holder.goldText.setTextColor(holder.goldText.getResources().getColor(R.color.white));
            holder.goldText.setText("+" + bean.gold + AppConfig2.getRewardName());
        } else {
            holder.goldText.setBackgroundResource(R.mipmap.btn_read_state_gary);
            holder.goldText.setTextColor(holder.goldText.getResources().getColor(R.color.white));
            holder.goldText.setText("已领取");
        }

        // A new listener is created on each bind and captures the position current at that moment.
        holder.itemView.setOnClickListener(new PositionClickListener(this, position));
    }

    public void setOnItemClickListener(ReadListAdapter.OnItemClickListener listener) {
        this.clickListener = listener;
    }

    class ReadItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView title;
        public TextView progressText;
        public TextView goldText;
        public TextView descText;

        public ReadItemViewHolder(View view) {
            super(view);
            this.icon = (ImageView) view.findViewById(R.id.iv_read);
            this.title = (TextView) view.findViewById(R.id.tv_title);
            this.progressText = (TextView) view.findViewById(R.id.tv_progress);
            this.goldText = (TextView) view.findViewById(R.id.tv_gold);
            this.descText = (TextView) view.findViewById(R.id.tv_desc);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
