/*
 * An adapter for the edit screen. Each row shows a danciBenTitleData title, together with the
 * count of danciBenData rows that share that title, plus rename and delete actions. The title is
 * the only link between the two tables, so a rename updates the title column in both, and a delete
 * removes the matching rows from both. Through ItemTouchHelperAdapter, a drag swaps two list
 * entries, then deletes and re-saves every type "1" title row in the new list order. The list is
 * the same object that bianjiActivity holds.
 */
package com.talrivik.danci.danciPage;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.talrivik.danci.R;
import com.talrivik.danci.app.danciBenData;
import com.talrivik.danci.app.danciBenTitleData;
import com.talrivik.danci.app.utils;

import java.util.Collections;
import java.util.List;

import org.litepal.LitePal;

public class bianjiAdapter extends RecyclerView.Adapter<bianjiAdapter.ViewHolder>  implements ItemTouchHelperAdapter {

    public Activity context;
    public List<danciBenTitleData> list;

    public bianjiAdapter(Activity context, List<danciBenTitleData> list) {
        this.context=context;
        this.list=list;
    }


    // 创建ViewHolder
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_bianji, viewGroup, false);
        return new ViewHolder(view);
    }
    // 绑定ViewHolder
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Counts the danciBenData rows by querying on this row's title at every bind. The count
        // therefore stays current after renames, at the cost of one query per bound row.
        List<danciBenData> da = LitePal.where("title=?",list.get(holder.getLayoutPosition()).getTitle()).find(danciBenData.class);
        String str=list.get(holder.getLayoutPosition()).getTitle();
        String str1;
        // For example, a 12-character title shows its first 10 characters followed by "...", while
        // a 10-character title is shown whole.
        if (str.length()>10){
            str1=str.substring(0,10)+"...";
        }else {
            str1=str;
        }
        holder. textView.setText(str1);
        holder. textView1.setText(da.size()+"词");

        // textView2 opens a nameDialog prefilled with the current title. Inside the callbacks the
        // position is read again through getLayoutPosition, because the row may have moved since
        // it was bound.
        holder. textView2.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new nameDialog(context, list.get(holder.getLayoutPosition()).getTitle(), R.style.dialog, new nameDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, int confirm, EditText et) {
                        if (confirm==0) {
                            if (dialog!=null) {
                                try {
                                    dialog.dismiss();
                                }catch (Exception e)
                                {
                                    e.printStackTrace();
                                }
                            }
                        }else if (confirm==1) {
                            if (et.getText().toString().replaceAll(" ","").replaceAll("\n","").equals("")){
                                utils.setToast("名称不能为空！",context);
                            }else {
                                if (et.getText().toString().length()>15){
                                    utils.setToast("名称不能超过15个字！",context);
                                }else {
                                    // Any existing row with the new name blocks the rename. This
                                    // includes the row being renamed, so confirming an unchanged
                                    // name shows the already-exists toast.
                                    List<danciBenTitleData> ben=LitePal.where("title = ?", et.getText().toString()).find(danciBenTitleData.class);
                                    if (ben.size()==0){
                                        ContentValues values1=new ContentValues();
                                        values1.put("title",et.getText().toString());
                                        // Both updates find rows by the old title, which is read
                                        // from the list. The list entry must therefore be replaced
                                        // only after both updates, as done below, so that the
                                        // danciBenData rows stay linked to the renamed title.
                                        LitePal.updateAll(danciBenTitleData.class,values1,"title = ?",list.get(holder.getLayoutPosition()).getTitle());

                                        ContentValues values=new ContentValues();
                                        values.put("title",et.getText().toString());
                                        LitePal.updateAll(danciBenData.class,values,"title = ?",list.get(holder.getLayoutPosition()).getTitle());

                                        danciBenTitleData danciBenTitleData = new danciBenTitleData();
                                        danciBenTitleData.setTitle(et.getText().toString());
                                        // The list slot gets a new object that carries only the
                                        // new title. That is all this adapter reads from it, both
                                        // here and in onItemMove.
                                        list.set(holder.getLayoutPosition(),danciBenTitleData);
                                        notifyDataSetChanged();
                                        utils.setToast("更改成功！",context);
                                        if (dialog!=null) {
                                            try {
                                                dialog.dismiss();
                                            }catch (Exception e)
                                            {
                                                e.printStackTrace();
                                            }
                                        }
                                    }else {
                                        utils.setToast("名称已存在！",context);
                                    }
                                }
                            }
                        }
                    }
                }
                ).show();
            }
        });

        // textView3 deletes by title with no confirmation. It removes the title rows first, then
        // every danciBenData row with that title, and last the list entry. The list is read before
        // the remove so that both deletes use the same title.
        holder. textView3.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LitePal.deleteAll(danciBenTitleData.class,"title = ?",list.get(holder.getLayoutPosition()).getTitle());
                LitePal.deleteAll(danciBenData.class,"title= ?",list.get(holder.getLayoutPosition()).getTitle());
                list.remove(holder.getLayoutPosition());
                notifyDataSetChanged();
                utils.setToast("删除成功！",context);
            }
        });
    }

    // ViewHolder类
    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * textView shows the shortened title, textView1 the count, textView2 the rename action and
         * textView3 the delete action, as wired in onBindViewHolder.
         */
        TextView textView,textView1,textView2,textView3;
        FrameLayout rootView;
        public ViewHolder(View view) {
            super(view);
            textView = view.findViewById(R.id. textView);
            textView1 = view.findViewById(R.id. textView1);
            textView2 = view.findViewById(R.id. textView2);
            textView3 = view.findViewById(R.id. textView3);
            rootView = view.findViewById(R.id. rootView);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
        int srcPosition = srcHolder.getAdapterPosition();
        int targetPosition = targetHolder.getAdapterPosition();

        // Swaps only when both positions fall inside the list. For example, dragging row 2 over
        // row 3 swaps entries 2 and 3 and animates the move.
        if (srcPosition < list.size() && targetPosition < list.size()) {
            //数据集合交换
            Collections.swap(list, srcPosition, targetPosition);
            //更新，交换位置
            notifyItemMoved(srcPosition, targetPosition);

            // The new order is stored by deleting every type "1" title row and saving the list
            // again in index order, so the stored order follows the on-screen order.
            String[] where1 = {"type = ?", "1"};
            LitePal.deleteAll(danciBenTitleData.class, where1);

            // Each re-saved row gets type "1" and an empty zidai and keeps only its title from the
            // list entry.
            for (int i = 0; i < list.size(); i++){
                danciBenTitleData danciBenTitleData = new danciBenTitleData();
                danciBenTitleData.setType("1");
                danciBenTitleData.setZidai("");
                danciBenTitleData.setTitle(list.get(i).getTitle());
                danciBenTitleData.save();
            }
        }
    }
}
