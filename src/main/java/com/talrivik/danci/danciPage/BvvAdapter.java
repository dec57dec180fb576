/*
 * Drives the inner grid of one word-book section, in one of two modes chosen by comparing biaoti
 * with "我的生词本". In user mode it shows one tile per danciBenTitleData in list, with a word count
 * taken from danciBenData, plus a trailing tile that opens a naming dialog and saves a new book.
 * In built-in mode it shows the six fixed level names from moreArray. Tapping a book tile stores
 * the chosen name in a Constant field and then starts the matching activity, so the selection
 * travels through that shared state rather than the Intent.
 */
package com.talrivik.danci.danciPage;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrivik.danci.R;
import com.talrivik.danci.app.Constant;
import com.talrivik.danci.app.danciBenData;
import com.talrivik.danci.app.danciBenTitleData;
import com.talrivik.danci.app.utils;
import com.talrivik.danci.homePage.dancibenContentActivity;

import java.util.List;

import org.litepal.LitePal;

/**
 * Describe :
 * 生词本二级
 */
public class BvvAdapter extends RecyclerView.Adapter<BvvAdapter.ViewHolder> {

    /**
     * Mode key passed in by BvAdapter. Every mode test below is an exact string match against this
     * value.
     */
    public String biaoti;

    public String[] moreArray = new String[]{"小学", "初中", "高中", "大学", "留学", "商务"};

    /**
     * This is the same list object BvAdapter loaded. New books are appended to it directly and are
     * not re-queried.
     */
    public List<danciBenTitleData> list;

    public Activity context;

    public BvvAdapter(Activity context, List<danciBenTitleData> list, String biaoti) {
        this.context = context;
        this.list = list;
        this.biaoti = biaoti;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout linear1, linear2;
        TextView textView, nameView, textView1;
        ImageView imageView;

        public ViewHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.textView);
            nameView = view.findViewById(R.id.nameView);
            imageView = view.findViewById(R.id.imageView);
            textView1 = view.findViewById(R.id.textView1);
            linear1 = view.findViewById(R.id.linear1);
            linear2 = view.findViewById(R.id.linear2);

        }
    }


    @Override
    public BvvAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bvv, parent, false);
        BvvAdapter.ViewHolder holder = new BvvAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(BvvAdapter.ViewHolder holder, final int position) {
        if (biaoti.equals("我的生词本")) {
            //我的生词本界面
            if (list.size() == 0) {
                //无生词本
                holder.linear1.setVisibility(View.GONE);
                // With an empty list the count is 1, and this branch shows only the create tile;
                // the next branch would give the same result for position 0.
                holder.linear2.setVisibility(View.VISIBLE);
            } else if (position == list.size()) {
                //末尾的新建生词本按钮
                holder.linear1.setVisibility(View.GONE);
                // The last position, index list.size(), has no book behind it, so it shows the
                // create tile instead.
                holder.linear2.setVisibility(View.VISIBLE);
            } else {
                //生词本列表
                holder.linear1.setVisibility(View.VISIBLE);
                holder.linear2.setVisibility(View.GONE);

                // Words are counted by matching danciBenData.title to the book's title, so 3
                // stored rows under that name show "3词".
                List<danciBenData> list1 = LitePal.where("title=?", list.get(position).getTitle()).find(danciBenData.class);

                holder.textView.setText("我的生词本");
                holder.textView1.setVisibility(View.VISIBLE);
                holder.imageView.setImageResource(R.mipmap.biaoqian);
                holder.nameView.setText(list.get(position).getTitle());
                holder.textView1.setText(list1.size() + "词");
            }
        } else {
            //自带单词本
            holder.linear1.setVisibility(View.VISIBLE);
            holder.linear2.setVisibility(View.GONE);
            holder.textView.setText("自带单词本");
            holder.imageView.setImageResource(R.mipmap.liebiao);
            // Safe to index because in built-in mode getItemCount returns moreArray.length,
            // keeping position within the six entries.
            holder.nameView.setText(moreArray[position]);
            holder.nameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            holder.textView1.setVisibility(View.GONE);

        }

        // In user mode linear1 is GONE on the create tile and cannot be clicked, so
        // list.get(position) below is reached only for real books.
        holder.linear1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (biaoti.equals("我的生词本")) {
                    //进入生词本内容界面
                    Constant.selectDanciben = list.get(position).getTitle();
                    Intent intent = new Intent(context, dancibenContentActivity.class);
                    context.startActivity(intent);
                } else {
                    //进入自带单词本内容界面
                    Constant.selectZidai = moreArray[position];
                    Intent intent = new Intent(context, dancibenArrayActivity.class);
                    context.startActivity(intent);
                }
            }
        });

        // In user mode linear2 is visible only on the create tile, so the dialog opens only from
        // there.
        holder.linear2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //创建新生词本
                nameDialog nameDialog = new nameDialog(context, "", R.style.dialog, new nameDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, int indexId, EditText editText) {
                        // indexId 0 just closes the dialog, and 1 runs validation and saving. Any
                        // other value does nothing.
                        if (indexId == 0) {
                            if (dialog != null) {
                                try {
                                    dialog.dismiss();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else if (indexId == 1) {
                            // The blank check strips spaces and newlines first, so a name made
                            // only of those counts as empty. The length limit below counts the raw
                            // text including spaces, so " ab" is 3 characters.
                            if (editText.getText().toString().replaceAll(" ", "")
                                    .replaceAll("\n", "").equals("")) {
                                //判断名称是否为空
                                utils.setToast("名称不能为空！", context);
                            } else if (editText.getText().toString().length() > 15) {
                                //判断名称是否超过15个字
                                utils.setToast("名称不能超过15个字！", context);
                            } else {
                                //判断名称是否存在
                                if (LitePal.where("title = ?", editText.getText().toString()).find(danciBenTitleData.class).size() == 0) {
                                    //保存新建生词本信息
                                    danciBenTitleData danciBenTitleData = new danciBenTitleData();
                                    // Uniqueness is checked against every danciBenTitleData title,
                                    // whatever its type. Type "1" is the value BvAdapter queries
                                    // for, so the new book also appears on the next load.
                                    danciBenTitleData.setType("1");
                                    danciBenTitleData.setZidai("");
                                    danciBenTitleData.setTitle(editText.getText().toString());
                                    danciBenTitleData.save();
                                    // Appending to the shared list raises getItemCount by one.
                                    // After notifyDataSetChanged, the new book takes the create
                                    // tile's old position and the create tile moves to the end.
                                    list.add(danciBenTitleData);
                                    notifyDataSetChanged();

                                    utils.setToast("新建成功！", context);
                                    // On any failed check the dialog stays open so the name can be
                                    // edited. It is dismissed only after a successful save.
                                    if (dialog != null) {
                                        try {
                                            dialog.dismiss();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                } else {
                                    utils.setToast("名称已存在！", context);
                                }
                            }
                        }
                    }
                });
                nameDialog.show();
            }
        });


    }


    @Override
    public int getItemCount() {
        // User mode adds one for the create tile, so 4 books give 5 tiles. Built-in mode gives 6.
        return biaoti.equals("我的生词本") ? list.size() + 1 : moreArray.length;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
