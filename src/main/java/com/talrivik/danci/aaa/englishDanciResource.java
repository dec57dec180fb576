/*
 * Holds the built-in word books as two arrays that run in parallel, titles and space-separated
 * word lists, both indexed by book. It also joins every list into one string whose word order the
 * meaning string in englishDanciFanyiResource follows word for word. The pairing is by position
 * only: with eight books of sixteen words each, allDanci holds 128 words. For example, borrow is
 * the second word of book 1, so it is word 16 + 1 = 17 overall, and meaning 17 is 借.
 */
package com.talrivik.danci.aaa;

/**
 * The eight word books: title i goes with word list i, words separated by single spaces.
 */
public class englishDanciResource {
    /**
     * Index i names danciContentArray[i], so both arrays must keep the same length and order.
     */
    public static String[] danciTitleArray = {"小学英语", "初中英语", "高中英语", "大学四级", "大学六级", "考研英语", "雅思词汇", "托福词汇"};

    /**
     * Each entry holds exactly sixteen words, separated by single spaces, with none leading or
     * trailing. Adding, dropping or moving a word here shifts every later meaning by one, unless
     * the meaning string changes the same way.
     */
    public static String[] danciContentArray = {
            "apple banana cat dog egg fish green happy milk orange pencil rabbit school teacher water window",
            "ability borrow culture describe energy festival government habit imagine journey knowledge language medicine neighbor opinion patient",
            "adventure benefit campaign decade efficient frequent generous harmony identity justice landscape majority negotiate obstacle permanent recommend",
            "accommodate bulletin candidate deliberate eliminate fatigue guarantee hesitate illustrate legislation maintain notion occupy precise reluctant substitute",
            "abundant brutal coherent denounce embody fluctuate grim hazard impair lavish meditate notorious offset prevail rigorous skeptical",
            "advocate bias compile dilemma empirical feasible hypothesis inherent manipulate paradox plausible scrutiny tentative undermine verify wholesome",
            "accommodation biodiversity commute deforestation emission fossil globalization habitat infrastructure literacy migration nutrition pollution recycle sustainable urban",
            "abolish botany cognitive dormant erosion fertile glacier hierarchy inhabit lunar mammal nocturnal organism predator sediment volcano"
    };

    /**
     * Every word of all books, in book order; englishDanciFanyiResource follows the same order.
     */
    public static String allDanci = String.join(" ", danciContentArray);
}
