/*
 * Runs a four-choice quiz over the words in dConstant.danciCuotiArray. Each round shows one word;
 * its meaning from dConstant.danciMap goes on a random button, and the other buttons get meanings
 * of random words from a distractor pool. onClick scores the tap, plays the success or error sound
 * and colours the chosen button. After 500 ms it either draws the next round (correct) or shows a
 * dialog with the right answer (wrong). The isDati flag blocks further taps until the next round
 * is drawn. Reaching the end of the array resets all counters and starts again from the first
 * word.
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
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.talrivik.danci.R;
import com.talrivik.danci.app.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class dActivity extends AppCompatActivity{
	public TextView titleView,textView1,textView2,textView3,textView4,butView1,butView2,butView3,butView4;

	public Activity context;
	public TextView[]idViewArray;
	public String[]danciArray,danciSxArray;
	public SoundPool soundPool;
	public int soundId1,soundId2;

	public List<String> list=new ArrayList<>();
	/**
	 * rightCount and wrongCount feed textView1 and textView3. questionNumber is the 1-based
	 * counter in textView2, currentIndex points into danciArray, and selectedIndex (0 to 3) is the
	 * tapped button.
	 */
	public int rightCount=0,questionNumber=1,wrongCount=0,currentIndex=0,selectedIndex=0;
	public String answerText="";
	public String correctAnswer="";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_d);
		
		titleView=findViewById(R.id.titleView);
		textView1=findViewById(R.id.textView1);
		textView2=findViewById(R.id.textView2);
		textView3=findViewById(R.id.textView3);
		textView4=findViewById(R.id.textView4);
		butView1=findViewById(R.id.butView1);
		butView2=findViewById(R.id.butView2);
		butView3=findViewById(R.id.butView3);
		butView4=findViewById(R.id.butView4);
		idViewArray=new TextView[]{butView1,butView2,butView3,butView4};

		context=this;
		danciArray=dConstant.danciCuotiArray;
		// The distractor pool is the third entry of danciContentArray split on single spaces. Each
		// piece is used as a danciMap key.
		danciSxArray=englishDanciResource.danciContentArray[2].split(" ");

		//加载音乐文件
		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		soundId1 = soundPool.load(this, R.raw.success, 1);
		soundId2 = soundPool.load(this, R.raw.error, 1);
		
		textView1.setText(""+rightCount);
		textView2.setText("第"+questionNumber+"个");
		textView3.setText(""+wrongCount);
		// The array must be non-null and non-empty, since its first word is read here.
		textView4.setText(""+danciArray[currentIndex]);

		titleView.setText(dConstant.title+"错题本练习");
		
		setButView(currentIndex);
	}

	/**
	 * True while a round accepts an answer. A tap clears it, and only the delayed next-round code
	 * or the dialog button sets it back.
	 */
	public boolean isDati=true;
	public void onClick(View view){
		if(!isDati){
			return;
		}
		isDati=false;
		// Reset first because the butView1 branch does not assign it, so a tap on that button ends
		// with 0.
		selectedIndex=0;
		//处理答案
		String selectedAnswer="";
		if(view.getId()==R.id.butView1){
			selectedAnswer=butView1.getText().toString();
		}else if(view.getId()==R.id.butView2){
			selectedIndex=1;
			selectedAnswer=butView2.getText().toString();
		}else if(view.getId()==R.id.butView3){
			selectedIndex=2;
			selectedAnswer=butView3.getText().toString();
		}else if(view.getId()==R.id.butView4){
			selectedIndex=3;
			selectedAnswer=butView4.getText().toString();
		}
		//判断答案
		correctAnswer=dConstant.danciMap.get(danciArray[currentIndex]);
		// Answers are compared as text. A distractor button that happens to show the same meaning
		// as the right one also counts as correct.
		if(selectedAnswer.equals(correctAnswer)){
			try{
				soundPool.play(soundId1, 1, 1, 0, 0, 1);
			}catch(Exception e){
				e.printStackTrace();
			}
			rightCount++;
			questionNumber++;
			// The index moves forward before the delay. For 500 ms it can equal danciArray.length,
			// so the runnable wraps it before reading the array.
			currentIndex++;
			
			textView1.setText(""+rightCount);
			
			// border2 marks the correct tap; every other button goes back to border.
			for (int i = 0; i < idViewArray.length; i++) {
				if(i==selectedIndex){
					idViewArray[i].setBackgroundResource(R.drawable.border2);
				}else{
					idViewArray[i].setBackgroundResource(R.drawable.border);
				}
			}
			//防止重复点击
			new Handler().postDelayed(
			new Runnable() {
				public void run() {
					// For example, with three words, the third correct answer makes currentIndex
					// 3. That equals the length, so the counters reset and the next word shown is
					// danciArray[0].
					if(currentIndex==danciArray.length){
						rightCount=0;
						questionNumber=1;
						wrongCount=0;
						currentIndex=0;
						
						textView1.setText("0");
						textView3.setText("0");
						
						utils.setToast("全部完成，已重新开始练习",context);
					}
					// Only the chosen button needs resetting, because the loop above already set
					// the others to border.
					idViewArray[selectedIndex].setBackgroundResource(R.drawable.border);
					setButView(currentIndex);
					
					textView2.setText("第"+questionNumber+"个");
					textView4.setText(""+danciArray[currentIndex]);
					
					isDati=true;
				}
			}, 500);
		}else{
			try{
				soundPool.play(soundId2, 1, 1, 0, 0, 1);
			}catch(Exception e){
				e.printStackTrace();
			}
			questionNumber++;
			wrongCount++;
			currentIndex++;
			
			textView3.setText(""+wrongCount);
			
			// border3 marks the wrong choice for the 500 ms before the dialog appears.
			for (int i = 0; i < idViewArray.length; i++) {
				if(i==selectedIndex){
					idViewArray[i].setBackgroundResource(R.drawable.border3);
				}else{
					idViewArray[i].setBackgroundResource(R.drawable.border);
				}
			}
			//防止重复点击
			new Handler().postDelayed(
			new Runnable() {
				public void run() {
					// After 500 ms a non-cancelable dialog shows the correct answer, unless the
					// screen was left. Only 下一个 moves on, using the same wrap rule as the correct
					// path.
					if(isFinishing()) return;
					idViewArray[selectedIndex].setBackgroundResource(R.drawable.border);
					//弹出确认框
					new AlertDialog.Builder(context).setTitle("答错了").setMessage("正确答案："+correctAnswer)
					.setCancelable(false).setPositiveButton("下一个", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog,int id) {
							dialog.dismiss();
							// Same wrap rule as the correct path. Because the dialog cannot be
							// cancelled, this button is the only way isDati becomes true again
							// after a wrong answer.
							if(currentIndex==danciArray.length){
								rightCount=0;
								questionNumber=1;
								wrongCount=0;
								currentIndex=0;

								textView1.setText("0");
								textView3.setText("0");

								utils.setToast("全部完成，已重新开始练习",context);
							}
							setButView(currentIndex);

							textView2.setText("第"+questionNumber+"个");
							textView4.setText(""+danciArray[currentIndex]);

							isDati=true;
						}
					}).show();
				}
			}, 500);
		}
	}

	/**
	 * Picks the answer slot first and fills each other slot with an independent random draw from
	 * the pool. Distractors can therefore repeat. Example: if daanIndex is 2, butView3 gets the
	 * meaning of danciArray[index].
	 */
	public void setButView(int index){
		int daanIndex=getDaanIndex();
		for (int i = 0; i < idViewArray.length; i++) {
			if(i==daanIndex){
				idViewArray[daanIndex].setText(dConstant.danciMap.get(danciArray[index]));
			}else{
				idViewArray[i].setText(dConstant.danciMap.get(danciSxArray[getNumber()]));
			}
		}
	}
	
	//0---3
	public int getDaanIndex(){
		Random rand = new Random();
		// nextInt(4) yields 0 to 3, one value per button.
		return rand.nextInt(4);
	}
	//0---danciSxArray.length
	public int getNumber(){
		Random rand = new Random();
		// Yields 0 to length minus 1; an empty pool makes nextInt throw IllegalArgumentException.
		return rand.nextInt(danciSxArray.length);
	}
	
	public void goBack(View view){//返回按钮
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
		// Frees the sounds loaded in onCreate; soundPool must not be played after this.
		soundPool.release();
	}
}
