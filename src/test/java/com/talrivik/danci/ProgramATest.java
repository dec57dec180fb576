/*
 * Robolectric checks for the word-quiz app. They go from the splash and consent screen through
 * book practice, wrong-word books, login, the about and contact pages, and the update check. Each
 * test launches a screen, taps views by their text, follows the activity that gets started, and
 * asserts on the text shown, the dialogs, the toasts and the values stored through dConstant and
 * utils. dConstant keeps update settings and the word-to-meaning map in static fields that outlive
 * any one test, so clearUpdateInfo resets them first. The update record is served from a temporary
 * folder by repointing the bmob.domain system property, which restoreDomain puts back afterwards.
 */
package com.talrivik.danci;

import static com.talrivik.danci.Ui.dialog;
import static com.talrivik.danci.Ui.next;
import static com.talrivik.danci.Ui.root;
import static com.talrivik.danci.Ui.tap;
import static com.talrivik.danci.Ui.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.talrivik.danci.aaa.aActivity;
import com.talrivik.danci.aaa.agreementActivity;
import com.talrivik.danci.aaa.bActivity;
import com.talrivik.danci.aaa.cActivity;
import com.talrivik.danci.aaa.cuotiMuluActivity;
import com.talrivik.danci.aaa.dActivity;
import com.talrivik.danci.aaa.dConstant;
import com.talrivik.danci.aaa.dengluActivity;
import com.talrivik.danci.aaa.sActivity;
import com.talrivik.danci.app.utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * Program A, 快背单词: one test a job (A1-A9), then the rules those jobs rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgramATest {
    /**
     * A fresh folder for each test, removed afterwards; serve writes the update record into it.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Read when the test object is built, before serve can change it, so restoreDomain restores
     * the value the run started with.
     */
    private final String domain = System.getProperty("bmob.domain");

    /**
     * The update fields are static, so values set by one test would otherwise change which dialog
     * the next test sees.
     */
    @Before
    public void clearUpdateInfo() throws InterruptedException {
        dConstant.isUp = false;
        dConstant.isUpForce = false;
        dConstant.upVersion = 0;
        dConstant.upVaule = "1";
        // Waits in 10 ms steps, with no time limit, until danciMap holds 128 entries, one for each
        // word of the eight 16-word books, so that meaning lookups in the quizzes find every word.
        while (dConstant.danciMap.size() < 128) {
            Thread.sleep(10);
        }
    }

    @After
    public void restoreDomain() {
        System.setProperty("bmob.domain", domain);
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Writes the record under classes/AppOnlineData/ in the folder, then sets bmob.domain to the
     * folder's file URI, so that this path under the domain resolves to the written file.
     */
    private void serve(String record) throws Exception {
        File file = new File(folder.getRoot(), "classes/AppOnlineData/d905fcda31");
        // Files.write does not create missing directories, so the parent chain is made first.
        file.getParentFile().mkdirs();
        // The record carries Chinese text, so it is written as UTF-8.
        Files.write(file.toPath(), record.getBytes(StandardCharsets.UTF_8));
        System.setProperty("bmob.domain", folder.getRoot().toURI().toString());
    }

    /**
     * Uses the same MAIN/LAUNCHER intent a home-screen launch sends; setup runs create, start and
     * resume before returning.
     */
    private static sActivity launchSplash() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app(), sActivity.class.getName());
        sActivity splash = Robolectric.buildActivity(sActivity.class, launcher).setup().get();
        Ui.idle();
        return splash;
    }

    private static aActivity userTab() {
        aActivity home = Ui.launch(aActivity.class);
        tap(root(home), "用户");
        return home;
    }

    /**
     * Opens the book's row of the 错题本 tab, with the wrong words stored as bActivity stores them.
     */
    private static cuotiMuluActivity wrongWordBook(String stored, String book) {
        aActivity home = Ui.launch(aActivity.class);
        dConstant.setCuotiDanciData(stored, home);
        tap(root(home), "错题本");
        tap(root(home), book);
        return next(home, cuotiMuluActivity.class);
    }

    /**
     * The consent dialog appears only while no agreement is stored. Home opens after a wait rather
     * than right away, and the splash then finishes.
     */
    @Test
    public void a1_firstLaunchAsksConsentAndLaterLaunchesGoStraightHome() throws Exception {
        sActivity splash = launchSplash();
        tap(dialog(), "同意");
        assertEquals(1, utils.getAgree(app().getSharedPreferences("agree", Context.MODE_PRIVATE)));
        // Right after consent nothing has been started yet; home follows only after the wait.
        assertNull(shadowOf(splash).getNextStartedActivity());
        Ui.waitForStart(splash);
        next(splash, aActivity.class);
        assertTrue(splash.isFinishing());

        // Clears the last shown dialog, so a dialog seen on the second launch could only come from
        // that launch; stored consent means none appears.
        ShadowDialog.reset();
        sActivity again = launchSplash();
        assertNull(dialog());
        assertNull(shadowOf(again).getNextStartedActivity());
        Ui.waitForStart(again);
        next(again, aActivity.class);
    }

    /**
     * The splash link and the four links on the about page each open agreementActivity with a
     * title and a local HTML asset.
     */
    @Test
    public void a2_agreementPagesShowTheirAssetUnderTheirTitle() throws Exception {
        sActivity splash = launchSplash();
        tap(dialog(), "《用户协议》");
        assertEquals("用户协议", next(splash, agreementActivity.class).name.getText().toString());

        aActivity home = userTab();
        tap(root(home), "关于软件");
        cActivity about = next(home, cActivity.class);
        // Each row holds the link text, the page title expected, and the asset file name.
        String[][] pages = {{"《隐私政策》", "隐私政策", "yinsi.html"}, {"《用户协议》", "用户协议", "user.html"},
                {"《已收集个人信息清单》", "已收集个人信息清单", "q1.html"},
                {"《与第三方共享个人信息清单》", "与第三方共享个人信息清单", "q2.html"}};
        for (String[] page : pages) {
            tap(root(about), page[0]);
            agreementActivity shown = next(about, agreementActivity.class);
            assertEquals(page[1], shown.name.getText().toString());
            assertEquals("file:///android_asset/" + page[2], shadowOf(shown.mWebView).getLastLoadedUrl());
            // Opening the asset proves the file ships in the assets; it is closed at once, since
            // only its presence matters.
            shown.getAssets().open(page[2]).close();
        }
    }

    @Test
    public void a3_servedUpdateIsDownloadedAndInstalledThroughTheFileProvider() throws Exception {
        serve("{\"upVersion\":2,\"upName\":\"1.1\",\"upUrl\":\"http://localhost/danci.apk\","
                + "\"upText\":\"修复了一些问题\",\"upVaule\":\"1\",\"isUp\":true,\"isUpForce\":false}");
        sActivity splash = launchSplash();
        tap(dialog(), "同意");
        Ui.waitForStart(splash);
        aActivity home = next(splash, aActivity.class);
        // isUpForce is false, so the dialog offers 取消 next to 下载新版.
        assertEquals("[发现新版本, 修复了一些问题, 取消, 下载新版]", texts(dialog()).toString());

        // on a device the public Download folder lies in external storage; make Robolectric's agree
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath());
        tap(dialog(), "下载新版");
        // The download is looked up by the id home kept, which shows the request went to the
        // system DownloadManager.
        DownloadManager.Request request = shadowOf((DownloadManager) home.getSystemService(Context.DOWNLOAD_SERVICE))
                .getRequest(home.downloadId);
        assertEquals("http://localhost/danci.apk", shadowOf(request).getUri().toString());
        // Marking the request successful and broadcasting completion lets the app's completion
        // handling run, which then starts the install view.
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        home.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        Ui.idle();
        Intent install = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("com.talrivik.danci.bmobUpdateFileProvider", install.getData().getAuthority());
        assertEquals("/download/" + dConstant.upApkName + ".apk", install.getData().getPath());
    }

    /**
     * The first question of 小学英语 is fish, word 5 of that book, and 鱼 is meaning 5, so tapping it
     * is a right answer.
     */
    @Test
    public void a4_bookPracticeCountsARightAnswerAndStoresTheProgress() throws Exception {
        aActivity home = Ui.launch(aActivity.class);
        tap(root(home), "小学英语");
        bActivity quiz = next(home, bActivity.class);
        assertEquals("小学英语练习", quiz.titleView.getText().toString());
        assertEquals("fish", quiz.textView4.getText().toString());
        assertEquals("第1题", quiz.textView2.getText().toString());

        tap(root(quiz), "鱼");
        assertEquals("1", quiz.textView1.getText().toString());
        // Stored progress for the book now starts "1,2,0,": one right, question 2 next, none
        // wrong; textView1 shows the same 1.
        assertTrue(dConstant.getDanciData(quiz).startsWith("1,2,0,"));
        // The next question replaces fish only after a pause, hence the 500 ms step before
        // checking 第2题.
        Ui.later(500);
        assertEquals("第2题", quiz.textView2.getText().toString());
        // Whatever word comes next, its own meaning must be one of the options offered.
        assertTrue(texts(root(quiz)).contains(dConstant.danciMap.get(quiz.textView4.getText().toString())));
    }

    @Test
    public void a5_wrongWordBookListsTheBooksWrongWordsWithMeanings() {
        // Only the 初中英语 field of the stored string is used, giving two rows shown as "word
        // meaning".
        cuotiMuluActivity book = wrongWordBook("0#borrow,habit#0#0#0#0#0#0", "初中英语");
        assertEquals("初中英语错题本", book.titleView.getText().toString());
        assertEquals("数量：2个", book.numberView.getText().toString());
        assertTrue(texts(book.mRecyclerView).containsAll(Arrays.asList("borrow 借", "habit 习惯")));
    }

    /**
     * After the last wrong word, practice returns to the first word with a toast, and the right
     * count drops back to 0.
     */
    @Test
    public void a6_wrongWordPracticeRestartsAfterTheLastWord() {
        cuotiMuluActivity book = wrongWordBook("0#borrow,habit#0#0#0#0#0#0", "初中英语");
        tap(root(book), "错题练习");
        dActivity quiz = next(book, dActivity.class);
        assertEquals("borrow", quiz.textView4.getText().toString());

        tap(root(quiz), "借");
        Ui.later(500);
        assertEquals("habit", quiz.textView4.getText().toString());
        assertEquals("第2个", quiz.textView2.getText().toString());
        tap(root(quiz), "习惯");
        Ui.later(500);
        assertEquals("全部完成，已重新开始练习", ShadowToast.getTextOfLatestToast());
        assertEquals("borrow", quiz.textView4.getText().toString());
        assertEquals("第1个", quiz.textView2.getText().toString());
        assertEquals("0", quiz.textView1.getText().toString());
    }

    @Test
    public void a7_loginStoresTheNameAndTheUserTabShowsIt() {
        // The controller is kept so that pause and resume can later rerun home's resume step,
        // which refreshes the user tab.
        ActivityController<aActivity> controller = Robolectric.buildActivity(aActivity.class).setup();
        aActivity home = controller.get();
        Ui.idle();
        tap(root(home), "用户");
        tap(root(home), "登录");
        dengluActivity login = next(home, dengluActivity.class);
        // Clicking the image ticks consent; without it login is refused (see
        // loginNeedsConsentAndAPhoneNumber).
        login.image.performClick();
        login.et.setText("13800000000");
        tap(root(login), "登录");
        // The login screen closes only after a delay, so the check waits 1000 ms first.
        Ui.later(1000);
        assertTrue(login.isFinishing());
        assertEquals("登录成功！", ShadowToast.getTextOfLatestToast());

        // The user tab shows the stored name only after home resumes; 登录 is then gone.
        controller.pause().resume();
        Ui.idle();
        assertTrue(texts(root(home)).contains("13800000000"));
        assertFalse(texts(root(home)).contains("登录"));
    }

    /**
     * One page class serves both entries: 关于软件 hides kefuView, while 联系我们 shows it and hides
     * rLayout.
     */
    @Test
    public void a8_aboutContactAndCancellingTheAccount() {
        aActivity home = userTab();
        dConstant.setUserName("13800000000", home);
        tap(root(home), "关于软件");
        cActivity about = next(home, cActivity.class);
        assertEquals("关于软件", about.titleView.getText().toString());
        assertEquals("v1.0", about.textView.getText().toString());
        assertEquals(View.GONE, about.kefuView.getVisibility());
        tap(root(about), "ICP备案查询");
        assertEquals("https://beian.miit.gov.cn", shadowOf(about).getNextStartedActivity().getDataString());
        tap(root(about), "注销账号");
        // Confirming 注销 resets the stored name to 用户未登录, the same text an unlogged user has.
        tap(dialog(), "注销");
        assertEquals("用户未登录", dConstant.getUserName(about));
        assertEquals("注销成功！", ShadowToast.getTextOfLatestToast());

        tap(root(home), "联系我们");
        cActivity contact = next(home, cActivity.class);
        assertEquals("联系我们", contact.titleView.getText().toString());
        assertEquals(View.VISIBLE, contact.kefuView.getVisibility());
        assertEquals(View.GONE, contact.rLayout.getVisibility());
    }

    @Test
    public void a9_backFinishesEachScreen() {
        // Gives dActivity a non-empty wrong-word list, since here it is launched directly with no
        // book chosen.
        dConstant.danciCuotiArray = new String[]{"borrow"};
        Class<?>[] screens = {aActivity.class, agreementActivity.class, bActivity.class, cActivity.class,
                cuotiMuluActivity.class, dActivity.class, dengluActivity.class};
        for (Class<?> screen : screens) {
            Activity activity = Ui.launch(screen.asSubclass(Activity.class));
            Ui.back(activity);
            // The class name is the failure message, so a failing screen is named in the report.
            assertTrue(screen.getSimpleName(), activity.isFinishing());
        }
    }

    /**
     * Returns the first option whose text is not the current word's meaning, or null when every
     * option shows that meaning.
     */
    private static TextView wrongOption(bActivity quiz) {
        String answer = dConstant.danciMap.get(quiz.textView4.getText().toString());
        for (TextView option : quiz.idViewArray) {
            if (!option.getText().toString().equals(answer)) {
                return option;
            }
        }
        return null;
    }

    private static void answerWrong(bActivity quiz) {
        // Calls setButView again for the same word until at least one wrong option exists, so
        // performClick below never runs on null.
        while (wrongOption(quiz) == null) {
            quiz.setButView(quiz.danciPos);
        }
        wrongOption(quiz).performClick();
    }

    /**
     * 初中英语 starts at government. Each wrong answer appends the word to the book's field of the
     * wrong-word string, joined by commas, and opens a dialog naming the right meaning.
     */
    @Test
    public void wrongAnswersAreAddedToTheBooksWrongWordsAndCounted() {
        aActivity home = Ui.launch(aActivity.class);
        tap(root(home), "初中英语");
        bActivity quiz = next(home, bActivity.class);
        assertEquals("government", quiz.textView4.getText().toString());
        answerWrong(quiz);
        Ui.later(500);
        assertEquals("[答错了, 正确答案：政府, 下一题]", texts(dialog()).toString());
        assertEquals("0#government#0#0#0#0#0#0", dConstant.getCuotiDanciData(quiz));
        tap(dialog(), "下一题");
        String second = quiz.textView4.getText().toString();
        assertEquals("第2题", quiz.textView2.getText().toString());
        answerWrong(quiz);
        Ui.later(500);
        assertEquals("0#government," + second + "#0#0#0#0#0#0", dConstant.getCuotiDanciData(quiz));
        // textView3 counts wrong answers: two misses give 2.
        assertEquals("2", quiz.textView3.getText().toString());
        String[] progress = dConstant.getDanciData(quiz).split("#");
        // Progress holds one #-field per book; this book reads "0,3,2,": none right, question 3
        // next, two wrong. Books 0 and 7 keep their own untouched fields.
        assertTrue(progress[1].startsWith("0,3,2,"));
        assertEquals("0,1,0,5", progress[0]);
        assertEquals("0,1,0,13", progress[7]);

        tap(dialog(), "下一题");
        // A miss followed at once by back must not open the answer dialog on the screen being
        // left.
        answerWrong(quiz);
        Ui.back(quiz);
        Ui.later(500);
        assertNull(dialog());
    }

    /**
     * Clicks the first option that is not borrow's meaning 借, so the answer is always wrong.
     */
    private static void missBorrow(dActivity quiz) {
        for (TextView option : quiz.idViewArray) {
            if (!option.getText().toString().equals("借")) {
                option.performClick();
                break;
            }
        }
    }

    /**
     * The string lists borrow only for 初中英语, so 小学英语's field "0" shows the empty view and a count
     * of 0.
     */
    @Test
    public void wrongWordBookShowsNoneOrOneWordAndPracticeRestartsAfterAMiss() {
        cuotiMuluActivity none = wrongWordBook("0#borrow#0#0#0#0#0#0", "小学英语");
        assertEquals(View.VISIBLE, none.kongView.getVisibility());
        assertEquals(View.GONE, none.mRecyclerView.getVisibility());
        assertEquals("数量：0个", none.numberView.getText().toString());

        cuotiMuluActivity one = wrongWordBook("0#borrow#0#0#0#0#0#0", "初中英语");
        assertEquals("数量：1个", one.numberView.getText().toString());
        assertTrue(texts(one.mRecyclerView).contains("borrow 借"));
        tap(root(one), "错题练习");
        dActivity quiz = next(one, dActivity.class);
        missBorrow(quiz);
        Ui.later(500);
        assertEquals("1", quiz.textView3.getText().toString());
        // With one word, 下一个 after a miss passes the end: the toast shows, and the wrong count and
        // position reset to 0 and 第1个.
        tap(dialog(), "下一个");
        assertEquals("全部完成，已重新开始练习", ShadowToast.getTextOfLatestToast());
        assertEquals("0", quiz.textView3.getText().toString());
        assertEquals("第1个", quiz.textView2.getText().toString());
        assertEquals("borrow", quiz.textView4.getText().toString());

        missBorrow(quiz);
        Ui.back(quiz);
        Ui.later(500);
        assertNull(dialog());
    }

    /**
     * No offer while isUp is false, or while upVersion is 1, which is not newer. With upVersion 2,
     * upVaule picks the way: "2" forced opens the browser with no cancel, "3" opens the app store
     * with 取消. "1" is the in-app download of the a3 test.
     */
    @Test
    public void updateIsOfferedOnlyForANewerPublishedVersionInItsWay() {
        aActivity home = userTab();
        assertNull(dialog());
        tap(root(home), "检查更新");
        assertEquals("没有新版本", ShadowToast.getTextOfLatestToast());
        assertNull(dialog());

        ShadowToast.reset();
        dConstant.isUp = true;
        dConstant.upVersion = 1;
        tap(root(home), "检查更新");
        assertEquals("没有新版本", ShadowToast.getTextOfLatestToast());
        assertNull(dialog());

        dConstant.upVersion = 2;
        dConstant.upVaule = "2";
        dConstant.isUpForce = true;
        dConstant.upText = "新版本";
        dConstant.upUrl = "http://localhost/danci.apk";
        tap(root(home), "检查更新");
        assertEquals("[发现新版本, 新版本, 去浏览器下载新版]", texts(dialog()).toString());
        tap(dialog(), "去浏览器下载新版");
        assertEquals("http://localhost/danci.apk", shadowOf(home).getNextStartedActivity().getDataString());

        dConstant.upVaule = "3";
        dConstant.isUpForce = false;
        tap(root(home), "检查更新");
        assertEquals("[发现新版本, 新版本, 取消, 去应用商店下载新版]", texts(dialog()).toString());
        tap(dialog(), "去应用商店下载新版");
        assertEquals("market://details?id=com.talrivik.danci", shadowOf(home).getNextStartedActivity().getDataString());
    }

    /**
     * Consent is checked first, then the phone number. Neither failure closes the screen or stores
     * a name, and a second image click switches the tick icon back.
     */
    @Test
    public void loginNeedsConsentAndAPhoneNumber() {
        dengluActivity login = Ui.launch(dengluActivity.class);
        tap(root(login), "登录");
        assertEquals("请点击下面同意用户协议！", ShadowToast.getTextOfLatestToast());
        login.image.performClick();
        assertEquals(R.mipmap.tongyi, shadowOf(login.image.getDrawable()).getCreatedFromResId());
        tap(root(login), "登录");
        assertEquals("请输入手机号码！", ShadowToast.getTextOfLatestToast());
        Ui.later(1000);
        assertFalse(login.isFinishing());
        assertEquals("用户未登录", dConstant.getUserName(login));
        login.image.performClick();
        assertEquals(R.mipmap.butongyi, shadowOf(login.image.getDrawable()).getCreatedFromResId());
    }
}
