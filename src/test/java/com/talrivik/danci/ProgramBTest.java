/*
 * Robolectric checks for the dictionary app: first-launch table filling, prefix search with
 * highlighting, word detail and online audio, word books (add, list, rename, delete, reorder),
 * read-aloud, playback settings and the word player. Each test starts on a freshly launched
 * homeActivity, with the static Constant.selectArray cleared and MediaPlayer recording every
 * source it is given. LitePal rows are inserted and queried directly to set up and verify book
 * contents. The tall h1400dp screen lets each list lay out all of its rows, because names reads
 * only the child views that exist.
 */
package com.talrivik.danci;

import static com.talrivik.danci.Ui.dialog;
import static com.talrivik.danci.Ui.next;
import static com.talrivik.danci.Ui.root;
import static com.talrivik.danci.Ui.tap;
import static com.talrivik.danci.Ui.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.speech.tts.TextToSpeech;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.TextView;

import com.talrivik.danci.app.Constant;
import com.talrivik.danci.app.danciBenData;
import com.talrivik.danci.app.danciBenTitleData;
import com.talrivik.danci.app.danciData;
import com.talrivik.danci.app.homeActivity;
import com.talrivik.danci.app.utils;
import com.talrivik.danci.danciPage.bianjiActivity;
import com.talrivik.danci.danciPage.dancibenArrayActivity;
import com.talrivik.danci.danciPage.dancibenArrayContentActivity;
import com.talrivik.danci.homePage.SpeechActivity;
import com.talrivik.danci.homePage.bofangSetActivity;
import com.talrivik.danci.homePage.chaxunActivity;
import com.talrivik.danci.homePage.danciContentActivity;
import com.talrivik.danci.homePage.dancibenContentActivity;
import com.talrivik.danci.homePage.voiceActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.security.Permission;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Program B, the word dictionary: one test a job (B1-B12), then the rules those jobs rest on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1400dp")
public class ProgramBTest {
    /**
     * Every data source any MediaPlayer is prepared with, in order, so audio URLs can be asserted
     * by index.
     */
    private final List<DataSource> played = new ArrayList<>();
    private homeActivity home;

    @Before
    public void openHome() {
        Collections.fill(Constant.selectArray, -1);
        // Every source gets a 1000 ms duration and no preparation delay, so playback completes on
        // the scheduler instead of failing for unknown media.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(1000, 0);
        });
        home = Ui.launch(homeActivity.class);
    }

    /**
     * Reads only rows that currently exist as child views, which is why the tall screen is needed.
     */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.nameView)).getText().toString());
        }
        return names;
    }

    /**
     * Inserts a user book like those the app creates, type "1" with empty zidai, plus one
     * danciBenData row per word. The rows are saved directly, with no check on names.
     */
    private static void book(String title, String... words) {
        danciBenTitleData book = new danciBenTitleData();
        book.setType("1");
        book.setZidai("");
        book.setTitle(title);
        book.save();
        for (String word : words) {
            danciBenData entry = new danciBenData();
            entry.setTitle(title);
            entry.setName(word);
            entry.save();
        }
    }

    /**
     * Rows that are not danciBenData are cast to danciBenTitleData, so the model must be one of
     * those two.
     */
    private static List<String> titles(Class<?> model, String where, String value) {
        List<String> titles = new ArrayList<>();
        for (Object row : LitePal.where(where, value).find(model)) {
            titles.add(row instanceof danciBenData ? ((danciBenData) row).getTitle() : ((danciBenTitleData) row).getTitle());
        }
        return titles;
    }

    private chaxunActivity search(String text) {
        tap(root(home), "查询");
        chaxunActivity search = next(home, chaxunActivity.class);
        search.editText.setText(text);
        Ui.idle();
        return search;
    }

    /**
     * Types a name into the name dialog that shows and confirms it.
     */
    private static void name(String name) {
        // The dialog is looked up before typing, so the confirm tap goes to the same dialog that
        // holds the name.
        View dialog = dialog();
        ((TextView) dialog.findViewById(R.id.et)).setText(name);
        tap(dialog, "确定");
    }

    /**
     * Built-in data is 6 words and one type-0 book, 收藏夹, plus six groups of three type-2 books
     * (18), each with 6 words (108). That makes 19 title rows, and a second launch must add none.
     */
    @Test
    public void b1_firstLaunchFillsTheTablesOnce() {
        assertEquals(6, LitePal.findAll(danciData.class).size());
        assertEquals(Arrays.asList("收藏夹"), titles(danciBenTitleData.class, "type = ?", "0"));
        assertEquals(18, titles(danciBenTitleData.class, "type = ?", "2").size());
        assertEquals(Arrays.asList("小学1", "小学2", "小学3"), titles(danciBenTitleData.class, "zidai = ?", "小学"));
        assertEquals(6, titles(danciBenData.class, "title = ?", "商务3").size());
        assertEquals(108, LitePal.findAll(danciBenData.class).size());

        Ui.launch(homeActivity.class);
        assertEquals(6, LitePal.findAll(danciData.class).size());
        assertEquals(19, LitePal.findAll(danciBenTitleData.class).size());
        assertEquals(108, LitePal.findAll(danciBenData.class).size());
    }

    /**
     * Matching is by prefix, and the highlight span covers the typed characters: "ab" gives a span
     * from 0 to 2.
     */
    @Test
    public void b2_searchListsWordsStartingWithTheTextAndHighlightsIt() {
        chaxunActivity search = search("ab");
        assertEquals(Arrays.asList("about", "abandon", "above", "abstract", "abuse"), names(search.mRecyclerView));
        Spanned name = (Spanned) ((TextView) search.mRecyclerView.getChildAt(0).findViewById(R.id.nameView)).getText();
        TextAppearanceSpan span = name.getSpans(0, name.length(), TextAppearanceSpan.class)[0];
        assertEquals(0, name.getSpanStart(span));
        assertEquals(2, name.getSpanEnd(span));

        // With a % inside the text the list still narrows to above alone, so the search does not
        // look for a literal %.
        search.editText.setText("abo%ve");
        Ui.idle();
        assertEquals(Arrays.asList("above"), names(search.mRecyclerView));
    }

    @Test
    public void b3_wordDetailShowsPhoneticsMeaningAndExamples() {
        chaxunActivity search = search("abu");
        tap(root(search), "abuse");
        danciContentActivity detail = next(search, danciContentActivity.class);
        assertEquals("abuse", detail.nameView.getText().toString());
        assertEquals("英[əˈbjuːs]", detail.yingyinView.getText().toString());
        assertEquals("美[əˈbjuːs]", detail.meiyinView.getText().toString());
        assertEquals("n.虐待，辱骂; 滥用", detail.shiyiView.getText().toString());
        assertEquals("The referee had been threatened and abused.\n裁判遭到了恐吓和谩骂。", detail.liziView.getText().toString());
    }

    /**
     * The list's 英音 button plays the word with type=1 and the detail page's 美 line plays it with
     * type=0, both as online URLs.
     */
    @Test
    public void b4_audioButtonsPlayTheWordsOnlineAudio() {
        chaxunActivity search = search("abo");
        tap(root(search), "英音");
        assertEquals(DataSource.toDataSource("http://dict.youdao.com/dictvoice?type=1&audio=about"), played.get(0));
        tap(root(search), "about");
        danciContentActivity detail = next(search, danciContentActivity.class);
        tap(root(detail), "美[əˈbaʊt]");
        assertEquals(DataSource.toDataSource("http://dict.youdao.com/dictvoice?type=0&audio=about"), played.get(1));
    }

    /**
     * Tapping a book toggles the word: the first tap adds one row and the second removes it, and
     * the dialog's count follows.
     */
    @Test
    public void b5_addDialogTicksTheWordInABookAndCreatesBooks() {
        tap(root(search("abo")), "收藏");
        View add = dialog();
        assertEquals("[about, 新建单词本, 收藏夹, 0词]", texts(add).toString());
        tap(add, "收藏夹");
        assertEquals(1, LitePal.where("title = ? and name = ?", "收藏夹", "about").find(danciBenData.class).size());
        assertTrue(texts(add).contains("1词"));
        tap(add, "收藏夹");
        assertEquals(0, titles(danciBenData.class, "title = ?", "收藏夹").size());

        tap(add, "新建单词本");
        name("四级");
        assertEquals("新建成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(add).contains("四级"));
        assertEquals(Arrays.asList("四级"), titles(danciBenTitleData.class, "type = ?", "1"));
    }

    /**
     * Both tiers share the 发现 tab. A group opens its three books, and a book opens letter headers
     * with counts: 初中2 has 6 under A and 0 under B and C. Tapping a letter again folds its words
     * away.
     */
    @Test
    public void b6_wordBooksTabListsUserAndBuiltInBooksDownToTheirWords() {
        book("四级", "about", "abuse");
        tap(root(home), "发现");
        List<String> shown = texts(root(home));
        assertTrue(shown.containsAll(Arrays.asList("我的生词本", "四级", "2词", "+ 新建生词本", "自带单词本",
                "小学", "初中", "高中", "大学", "留学", "商务")));
        tap(root(home), "+ 新建生词本");
        name("六级");
        assertTrue(texts(root(home)).containsAll(Arrays.asList("六级", "0词")));

        tap(root(home), "初中");
        dancibenArrayActivity group = next(home, dancibenArrayActivity.class);
        assertEquals("[返回, 初中, 初中1, 6词, 初中2, 6词, 初中3, 6词]", texts(root(group)).toString());
        tap(root(group), "初中2");
        dancibenArrayContentActivity letters = next(group, dancibenArrayContentActivity.class);
        assertEquals("初中2", letters.titleView.getText().toString());
        assertEquals("[返回, 初中2, A, 6, B, 0, C, 0]", texts(root(letters)).subList(0, 8).toString());
        tap(root(letters), "A");
        assertTrue(texts(root(letters)).containsAll(Arrays.asList("about", "access")));
        tap(root(letters), "A");
        assertTrue(!texts(root(letters)).contains("about"));
    }

    /**
     * Deleting a row removes both the list item and the stored word; a book with no words shows
     * kongView.
     */
    @Test
    public void b7_userBookListsDeletesAndOpensItsWords() {
        book("四级", "about", "abuse");
        book("六级");
        tap(root(home), "发现");
        tap(root(home), "四级");
        dancibenContentActivity words = next(home, dancibenContentActivity.class);
        assertEquals(Arrays.asList("about", "abuse"), names(words.mRecyclerView));
        tap(root(words), "删除");
        assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("abuse"), names(words.mRecyclerView));
        assertEquals(1, titles(danciBenData.class, "title = ?", "四级").size());
        tap(root(words), "abuse");
        assertEquals("abuse", next(words, danciContentActivity.class).nameView.getText().toString());

        tap(root(home), "六级");
        assertEquals(View.VISIBLE, next(home, dancibenContentActivity.class).kongView.getVisibility());
    }

    /**
     * Renaming carries the book's words over to the new title. Deleting the second row drops 二 and
     * its words, and onMove stores the new order, so the title query lists 三 before 甲.
     */
    @Test
    public void b8_editRenamesDeletesAndReordersBooks() {
        book("一", "about");
        book("二", "above");
        book("三");
        tap(root(home), "发现");
        tap(root(home), "编辑");
        bianjiActivity edit = next(home, bianjiActivity.class);
        assertEquals("[返回, 编辑生词本, 一, 1词, 重命名, 删除, 二, 1词, 重命名, 删除, 三, 0词, 重命名, 删除]",
                texts(root(edit)).toString());

        tap(root(edit), "重命名");
        assertEquals("一", ((TextView) dialog().findViewById(R.id.et)).getText().toString());
        name("甲");
        assertEquals("更改成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("甲"), titles(danciBenData.class, "title = ?", "甲"));
        assertEquals(0, titles(danciBenData.class, "title = ?", "一").size());

        // Row 1 is 二 here; textView3 is its delete control.
        edit.recyView.getChildAt(1).findViewById(R.id.textView3).performClick();
        Ui.idle();
        assertEquals(Arrays.asList("甲", "三"), titles(danciBenTitleData.class, "type = ?", "1"));
        assertEquals(0, titles(danciBenData.class, "title = ?", "二").size());

        RecyclerView.ViewHolder first = edit.recyView.findViewHolderForAdapterPosition(0);
        assertEquals(ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0),
                edit.callback.getMovementFlags(edit.recyView, first));
        edit.callback.onMove(edit.recyView, first, edit.recyView.findViewHolderForAdapterPosition(1));
        assertEquals(Arrays.asList("三", "甲"), titles(danciBenTitleData.class, "type = ?", "1"));
    }

    @Test
    public void b9_readAloudSpeaksTheTextKeepsItAndOpensTheEngine() {
        // China is marked as an available language and a launcher activity is registered, so the
        // engine can start and 选择发音人 has an activity to open.
        ShadowTextToSpeech.addLanguageAvailability(Locale.CHINA);
        ResolveInfo engine = new ResolveInfo();
        engine.activityInfo = new ActivityInfo();
        engine.activityInfo.packageName = "org.nobody.sgtts";
        engine.activityInfo.name = "org.nobody.sgtts.MainActivity";
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), engine);

        tap(root(home), "朗读");
        SpeechActivity speech = next(home, SpeechActivity.class);
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // onInit is called by hand with SUCCESS; speaking is checked only after that.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        speech.et.setText("你好");
        tap(root(speech), "朗读");
        assertEquals("你好", shadowOf(tts).getLastSpokenText());

        tap(root(speech), "选择发音人");
        assertEquals(new ComponentName("org.nobody.sgtts", "org.nobody.sgtts.MainActivity"),
                shadowOf(speech).getNextStartedActivity().getComponent());
        // The typed text is kept when the screen is left, and the next read-aloud screen opens
        // with it.
        Ui.back(speech);
        assertEquals("你好", utils.getTtscontent(speech));
        tap(root(home), "朗读");
        assertEquals("你好", next(home, SpeechActivity.class).et.getText().toString());
    }

    /**
     * The chosen option turns R.color.b with the bg_bian1 background, and the other option in its
     * pair returns to black.
     */
    @Test
    public void b10_playbackSettingsSwitchTheChoicesLookAndOpenThePlayer() {
        tap(root(home), "播放设置");
        bofangSetActivity settings = next(home, bofangSetActivity.class);
        int chosen = settings.getResources().getColor(R.color.b);
        int plain = settings.getResources().getColor(R.color.black);
        tap(root(settings), "美音");
        assertEquals(chosen, settings.textView2.getCurrentTextColor());
        assertEquals(plain, settings.textView1.getCurrentTextColor());
        assertEquals(R.drawable.bg_bian1, shadowOf(settings.textView2.getBackground()).getCreatedFromResId());
        tap(root(settings), "随机");
        assertEquals(chosen, settings.textView4.getCurrentTextColor());
        assertEquals(plain, settings.textView3.getCurrentTextColor());
        tap(root(settings), "顺序");
        assertEquals(chosen, settings.textView3.getCurrentTextColor());
        tap(root(settings), "开始播放");
        next(settings, voiceActivity.class);
    }

    /**
     * Tapping a row shows that word and plays its type=0 audio. 播放 then walks the six words to
     * access, the last; playVaule returns to 0, the first word shows again and the play icon comes
     * back.
     */
    @Test
    public void b11_wordPlayerShowsATappedWordAndPlaysOnToTheLast() throws Exception {
        tap(root(home), "播放设置");
        bofangSetActivity settings = next(home, bofangSetActivity.class);
        tap(root(settings), "开始播放");
        voiceActivity player = next(settings, voiceActivity.class);
        assertEquals(Arrays.asList("about", "abandon", "above", "abstract", "abuse", "access"),
                texts(player.mRecyclerView));
        tap(player.mRecyclerView, "abuse");
        assertEquals("abuse", player.nameView.getText().toString());
        assertEquals("英[əˈbjuːs]", player.yingyinView.getText().toString());
        assertEquals("n.虐待，辱骂; 滥用", player.shiyiView.getText().toString());
        assertEquals(DataSource.toDataSource("http://dict.youdao.com/dictvoice?type=0&audio=abuse"), played.get(0));

        tap(root(player), "播放");
        // Waits at most 50 × 100 ms for the last word, so a stalled player fails the assert below
        // instead of hanging.
        for (int i = 0; i < 50 && !player.nameView.getText().toString().equals("access"); i++) {
            Ui.wait(100);
        }
        assertEquals("access", player.nameView.getText().toString());
        for (int i = 0; i < 50 && player.playVaule == 1; i++) {
            Ui.wait(100);
        }
        Ui.wait(100);
        assertEquals(0, player.playVaule);
        assertEquals("about", player.nameView.getText().toString());
        assertEquals(R.mipmap.bofang, shadowOf(player.imageView.getDrawable()).getCreatedFromResId());

        // Play, pause and play again within a word's 1.5 s: only one word further after 2 s.
        tap(root(player), "播放");
        tap(root(player), "播放");
        tap(root(player), "播放");
        Ui.wait(2000);
        tap(root(player), "播放");
        assertEquals("abandon", player.nameView.getText().toString());
    }

    /**
     * A SecurityManager that blocks System.exit and records its status lets the test see the
     * process being ended without the JVM stopping; -1 means exit was never called.
     */
    @Test
    public void b12_backOnTheHomeScreenEndsTheApp() {
        final int[] exit = {-1};
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            // Left empty so that every other check passes, including the setSecurityManager call
            // that restores the previous manager.
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                exit[0] = status;
                throw new SecurityException("exit");
            }
        });
        try {
            Ui.back(home);
        } catch (SecurityException expected) {
            // the app asked to end the process
        } finally {
            // Restored in finally so that later tests run without the blocking manager.
            System.setSecurityManager(previous);
        }
        assertEquals(0, exit[0]);
        assertTrue(home.isFinishing());
    }

    /**
     * Tries a blank, a 16-character and an existing name in the name dialog that shows.
     */
    private static void refusesBadNames() {
        // After each refusal the same dialog must still be showing, so the user can correct the
        // name.
        View dialog = dialog();
        // Blank after trimming, 16 characters (one over the limit of 15), and 收藏夹, which already
        // exists.
        String[][] cases = {{" \n ", "名称不能为空！"}, {"一二三四五六七八九十一二三四五六", "名称不能超过15个字！"},
                {"收藏夹", "名称已存在！"}};
        for (String[] bad : cases) {
            name(bad[0]);
            assertEquals(bad[1], ShadowToast.getTextOfLatestToast());
            assertEquals(dialog, dialog());
        }
        // 19 built-in rows plus the one made by book("一"), so no bad name was saved.
        assertEquals(20, LitePal.findAll(danciBenTitleData.class).size());
    }

    /**
     * The same three rules hold in the add dialog, the 新建生词本 entry and rename.
     */
    @Test
    public void bookNamesMustBeNonBlankAtMost15CharactersAndNew() {
        // Gives the edit screen a user book, so a 重命名 button exists there.
        book("一");
        tap(root(search("abo")), "收藏");
        tap(dialog(), "新建单词本");
        refusesBadNames();

        tap(root(home), "发现");
        tap(root(home), "+ 新建生词本");
        refusesBadNames();

        tap(root(home), "编辑");
        tap(root(next(home, bianjiActivity.class)), "重命名");
        refusesBadNames();
    }

    /**
     * All six words start with a; clearing the box empties the list rather than listing
     * everything.
     */
    @Test
    public void anEmptySearchBoxListsNoWords() {
        chaxunActivity search = search("a");
        assertEquals(6, names(search.mRecyclerView).size());
        search.editText.setText("");
        Ui.idle();
        assertEquals(0, names(search.mRecyclerView).size());
    }
}
