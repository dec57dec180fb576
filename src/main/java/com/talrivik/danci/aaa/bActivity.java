/*
 * Runs a multiple-choice vocabulary drill for the word book at dConstant.index. Progress for every
 * book is one "#"-separated string from dConstant, each record being right count, question number,
 * wrong count and word position joined by commas. This screen edits its own record, rewrites the
 * whole string after each answer, and appends wrongly answered words to a parallel "#"-separated
 * store through setCuoti. The word comes from englishDanciResource and its meaning from
 * dConstant.danciMap. Four buttons show the right meaning in a random slot among random others,
 * and isDati blocks further clicks until the next question is shown.
 */
package com.talrivik.danci.aaa;

import android.app.Activity;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.talrivik.danci.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class bActivity extends AppCompatActivity {
    public TextView titleView;
    public TextView textView1;
    public TextView textView2;
    public TextView textView3;
    public TextView textView4;
    public TextView butView1;
    public TextView butView2;
    public TextView butView3;
    public TextView butView4;
    /**
     * The button order gives the slot numbers 0 to 3 used by selected and setButView.
     */
    public TextView[] idViewArray;
    public Activity context;
    public String[] danciData;
    /**
     * Position of this book's record in both the progress list and the wrong-word list.
     */
    public int index = 0;
    public List<String> list = new ArrayList<>();
    public String[] danciArray;
    public int rightCount = 0;
    public int questionNo = 0;
    public int wrongCount = 0;
    public int danciPos = 0;
    public String record = "";
    public String[] recordParts;
    public SoundPool soundPool;

    public int soundId1;
    public int soundId2;
    public int selected = 0;
    public String answer = "";
    /**
     * True while an answer may be given; cleared on click and set again only once the next
     * question is displayed.
     */
    public boolean isDati = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b);
        titleView = findViewById(R.id.titleView);
        textView1 = findViewById(R.id.textView1);
        textView2 = findViewById(R.id.textView2);
        textView3 = findViewById(R.id.textView3);
        textView4 = findViewById(R.id.textView4);
        butView1 = findViewById(R.id.butView1);
        butView2 = findViewById(R.id.butView2);
        butView3 = findViewById(R.id.butView3);
        butView4 = findViewById(R.id.butView4);

        idViewArray = new TextView[]{butView1, butView2, butView3, butView4};


        context = this;
        index = dConstant.index;
        // Allows up to 10 streams at once; the two sounds load asynchronously, and each play call
        // in onClick is wrapped in a try block.
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        soundId1 = soundPool.load(this, R.raw.success, 1);
        soundId2 = soundPool.load(this, R.raw.error, 1);


        // Requires a progress record at index with four integer fields; a shorter or non-numeric
        // record throws below.
        danciData = dConstant.getDanciData(context).split("#");
        list.addAll(Arrays.asList(danciData));
        // The words of this book are separated by single spaces; danciPos indexes this array.
        danciArray = englishDanciResource.danciContentArray[index].split(" ");

        record = list.get(index);

        recordParts = record.split(",");

        rightCount = Integer.parseInt(recordParts[0]);
        questionNo = Integer.parseInt(recordParts[1]);
        wrongCount = Integer.parseInt(recordParts[2]);
        danciPos = Integer.parseInt(recordParts[3]);

        textView1.setText(rightCount + "");
        textView2.setText("第" + questionNo + "题");
        textView3.setText(wrongCount + "");

        textView4.setText(danciArray[danciPos] + "");
        titleView.setText(dConstant.title + "练习");
        setButView(danciPos);
    }

    public void onClick(View v) {
        if (!isDati) return;
        isDati = false;
        // An unmatched view leaves text empty and selected at 0, so it is graded as wrong.
        selected = 0;
        String text = "";
        if (v.getId() == R.id.butView1) {
            text = butView1.getText().toString();
            selected = 0;
        } else if (v.getId() == R.id.butView2) {
            selected = 1;
            text = butView2.getText().toString();
        } else if (v.getId() == R.id.butView3) {
            selected = 2;
            text = butView3.getText().toString();
        } else if (v.getId() == R.id.butView4) {
            selected = 3;
            text = butView4.getText().toString();
        }
        /**
         * 答案
         * */
        answer = dConstant.danciMap.get(danciArray[danciPos]);
        // Compares the clicked label with the meaning of the current word from danciMap, the same
        // map setButView uses for the labels.
        if (text.equals(answer)) {
            try{
                soundPool.play(soundId1, 1, 1, 0, 0, 1);
            }catch (Exception e){
                e.printStackTrace();
            }
            rightCount++;
            questionNo++;
            // The next word is drawn before saving, so the stored record already points at the
            // question shown next.
            danciPos = getNumber();

            StringBuilder danciDataBuilder = new StringBuilder();

            // Example: record 3,5,1,20 with a correct answer and next position 7 becomes 4,6,1,7;
            // all records are then rejoined with "#" and saved.
            list.set(index, rightCount + "," + questionNo + "," + wrongCount + "," + danciPos);
            for (int j = 0; j < list.size(); j++) {
                if (j == list.size() - 1) {
                    danciDataBuilder.append(list.get(j));
                } else {
                    danciDataBuilder.append(list.get(j) + "#");
                }
            }
            Log.i("dddd", danciDataBuilder.toString());
            dConstant.setDanciData(danciDataBuilder.toString(), context);
            textView1.setText(rightCount + "");

            // Marks the chosen button as correct and resets the other three.
            for (int i = 0; i < idViewArray.length; i++) {
                if (i == selected) {
                    idViewArray[i].setBackgroundResource(R.drawable.border2);
                } else {
                    idViewArray[i].setBackgroundResource(R.drawable.border);
                }
            }

            // After 500 ms the highlight is cleared and the next question shown; the counters were
            // already saved.
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    idViewArray[selected].setBackgroundResource(R.drawable.border);
                    setButView(danciPos);
                    textView2.setText("第" + questionNo + "题");
                    textView4.setText(danciArray[danciPos] + "");
                    isDati = true;
                }
            }, 500);
        } else {
            try{
                soundPool.play(soundId2, 1, 1, 0, 0, 1);
            }catch (Exception e){
                e.printStackTrace();
            }
            // The current word is recorded as wrong before danciPos moves on.
            setCuoti(danciArray[danciPos]);
            questionNo++;
            wrongCount++;
            danciPos = getNumber();

            StringBuilder danciDataBuilder = new StringBuilder();

            list.set(index, rightCount + "," + questionNo + "," + wrongCount + "," + danciPos);
            for (int j = 0; j < list.size(); j++) {
                if (j == list.size() - 1) {
                    danciDataBuilder.append(list.get(j));
                } else {
                    danciDataBuilder.append(list.get(j) + "#");
                }
            }
            Log.i("dddd", danciDataBuilder.toString());
            dConstant.setDanciData(danciDataBuilder.toString(), context);

            textView3.setText(wrongCount + "");

            list.set(index, rightCount + "," + questionNo + "," + wrongCount);

            for (int i = 0; i < idViewArray.length; i++) {
                if (i == selected) {
                    idViewArray[i].setBackgroundResource(R.drawable.border3);
                } else {
                    idViewArray[i].setBackgroundResource(R.drawable.border);
                }
            }

            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Skips the dialog if the activity is already closing by the end of the 500 ms
                    // wait.
                    if (isFinishing()) return;
                    idViewArray[selected].setBackgroundResource(R.drawable.border);
                    new AlertDialog.Builder(context)
                            .setTitle("答错了")
                            .setMessage("正确答案：" + answer)
                            .setCancelable(false)
                            .setPositiveButton("下一题", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // The next question appears only after the user confirms, and
                                    // answering is re-enabled with it.
                                    setButView(danciPos);
                                    textView2.setText("第" + questionNo + "题");
                                    textView4.setText(danciArray[danciPos] + "");
                                    isDati = true;
                                }
                            }).show();
                }
            }, 500);
        }
    }

    /**
     * Appends a word to this book's entry in the wrong-word store, where "0" marks an empty entry.
     * Example: "0#apple#0" at index 1 with "pear" becomes "0#apple,pear#0"; at index 0 with "cat"
     * it becomes "cat#apple#0".
     */
    public void setCuoti(String text) {
        String cuotiDanci = dConstant.getCuotiDanciData(context);
        String[] cuotiDanciArray = cuotiDanci.split("#");
        List<String> cuotiList = new ArrayList<>();
        cuotiList.addAll(Arrays.asList(cuotiDanciArray));
        String cuotistr = cuotiList.get(index);
        if (!cuotistr.equals("0")) {
            cuotistr = cuotistr + "," + text;
        } else {
            cuotistr = text;
        }
        cuotiList.set(index, cuotistr);
        StringBuilder stringBuilder = new StringBuilder();
        for (int j = 0; j < cuotiList.size(); j++) {
            if (j == 0) {
                stringBuilder.append(cuotiList.get(j));
            } else {
                stringBuilder.append("#" + cuotiList.get(j));
            }
        }
        Log.i("dddd", stringBuilder.toString());
        dConstant.setCuotiDanciData(stringBuilder.toString(), context);
    }


    /**
     * Puts the meaning of the word at danciPos in one random slot and the meanings of
     * independently drawn random words in the other three, so those options can repeat.
     */
    public void setButView(int danciPos) {
        int danciIndex = getDaanIndex();
        for (int i = 0; i < idViewArray.length; i++) {
            if (i == danciIndex) {
                idViewArray[danciIndex].setText(dConstant.danciMap.get(danciArray[danciPos]));
            } else {
                idViewArray[i].setText(dConstant.danciMap.get(danciArray[getNumber()]));
            }
        }
    }

    public int getDaanIndex() {
        Random random = new Random();
        return random.nextInt(4);
    }

    /**
     * Uniform random position in danciArray, so consecutive questions may repeat a word.
     */
    public int getNumber() {
        Random random = new Random();
        return random.nextInt(danciArray.length);
    }

    public void goBack(View view) {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the loaded sounds together with the activity.
        soundPool.release();
    }
}
