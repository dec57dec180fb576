/*
 * A dialog that lists danciBenTitleData rows of type "0" or "1" in a one-column grid through
 * addAdapter, and lets the user create a new type "1" title through a nameDialog. The owning
 * Activity must be passed to the constructor, because onCreate reads that Activity's window height
 * to place the dialog and also hands the Activity to the adapter and to toasts. The header text
 * comes from the shared static Constant.selectAddDanci, so that field must be set before the
 * dialog is shown. A newly saved title is appended to the same list object the adapter holds, and
 * the adapter is then notified, so the grid updates without a fresh query.
 */
package com.talrivik.danci.danciPage;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrivik.danci.R;
import com.talrivik.danci.app.Constant;
import com.talrivik.danci.app.danciBenTitleData;
import com.talrivik.danci.app.utils;

import java.util.List;

import org.litepal.LitePal;

public class addDialog extends Dialog implements View.OnClickListener{

    /**
     * The owning Activity, kept separately from the Dialog's own context: its window supplies the
     * vertical offset, and it serves as the context for addAdapter, nameDialog and toasts.
     */
    public Activity context;
    public TextView textView;
    public OnCloseListener listener;
    public RecyclerView recyclerView;
    public addAdapter mAdapter;
    /**
     * Shared by reference with mAdapter, so adding to this list and notifying the adapter is
     * enough to show a new row.
     */
    public List<danciBenTitleData> list;
    public LinearLayout xinjianView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_add);
        textView=findViewById(R.id.textView);
        xinjianView=findViewById(R.id.xinjianView);
        xinjianView.setOnClickListener(this);

        //点击窗口外是否消失
        setCanceledOnTouchOutside(true);
        //返回键是否可取消
        setCancelable(true);

        Window window = getWindow();
        if ( window != null ) {
            window.setWindowAnimations( R.style. main_menu_animstyle ); // 添加动画
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.x = 0 ; //新位置X坐标
            // The vertical offset is the full height of the owner's root view, so the owner's
            // window must already be laid out when the dialog is created.
            lp.y = context.getWindow().getDecorView().getRootView().getHeight() ; //新位置Y坐标
            lp.width = WindowManager.LayoutParams.MATCH_PARENT ; //宽度
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT ; //高度
            // Applies the edited position, width and height to the dialog window.
            onWindowAttributesChanged( lp );
        }

        textView.setText(Constant.selectAddDanci);

        // Two bound parameters select type "0" or "1"; rows with any other type are not listed
        // here.
        list= LitePal.where("type =? or type=?","0","1").find(danciBenTitleData.class);
        mAdapter = new addAdapter(context,list);
        recyclerView = findViewById(R.id.re);
        // A GridLayoutManager with a span count of 1 places one item per row, like a vertical
        // list.
        recyclerView. setLayoutManager( new GridLayoutManager(context,1));
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View v) {
        // Only the xinjianView row is handled; it opens a nameDialog whose field starts empty.
        switch ( v.getId ()) {
            case R.id. xinjianView:
                new nameDialog(context, "", R.style.dialog, new nameDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, int confirm, EditText et) {
                        // Code 0 is the nameDialog cancel button, which only closes that dialog;
                        // an exception from dismiss is printed and not rethrown.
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
                            // A name made only of spaces and newlines counts as empty; for
                            // example, "  \n " becomes "" after both replacements.
                            if (et.getText().toString().replaceAll(" ","").replaceAll("\n","").equals("")){
                                utils.setToast("名称不能为空！",context);
                            }else {
                                // The length check uses the raw text with spaces, so "  abc"
                                // counts as 5 characters against the limit of 15.
                                if (et.getText().toString().length()>15){
                                    utils.setToast("名称不能超过15个字！",context);
                                }else {
                                    // The name is checked for uniqueness against every title row
                                    // of any type, by exact string match. On a duplicate the
                                    // nameDialog stays open so the user can edit the name.
                                    List<danciBenTitleData> ben=LitePal.where("title = ?", et.getText().toString()).find(danciBenTitleData.class);
                                    if (ben.size()==0){
                                        // A new title always gets type "1" and an empty zidai.
                                        // Type "1" is the set that bianjiActivity loads for
                                        // editing.
                                        danciBenTitleData danciBenTitleData = new danciBenTitleData();
                                        danciBenTitleData.setType("1");
                                        danciBenTitleData.setZidai("");
                                        danciBenTitleData.setTitle(et.getText().toString());
                                        danciBenTitleData.save();
                                        // Appending to the shared list, instead of querying again,
                                        // puts the new row at the end of the grid.
                                        list.add(danciBenTitleData);
                                        mAdapter.notifyDataSetChanged();
                                        utils.setToast("新建成功！",context);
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
                break;
            default:
                break;
        }
    }

    /**
     * The context must be an Activity, because onCreate reads its window to position the dialog.
     */
    public addDialog(Activity context, int themeResId, OnCloseListener listener) {
        super(context, themeResId);
        this.context = context;
        this.listener = listener;
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }
}
