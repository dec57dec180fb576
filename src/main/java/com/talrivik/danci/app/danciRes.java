/*
 * Built-in word list that is used to seed the database on first launch.
 */
package com.talrivik.danci.app;

public class danciRes {
     /**
      * Each entry has four '#'-separated parts: the word, its UK and US phonetics, its part of
      * speech with Chinese meanings, and an example sentence with its translation. homeActivity
      * reads parts 0 to 3, so a '#' inside a part would shift the fields.
      */
     public  static String[] danci={
             "about#英[əˈbaʊt] 美[əˈbaʊt]#adv. 大约，左右; 几乎; 到处; 闲着; 附近;#The children were rushing about in the garden.孩子们在花园里跑来跑去。",
             "abandon#英[əˈbændən] 美[əˈbændən]#v.抛弃，舍弃; 中止，放弃; 放纵#The baby had been abandoned by its mother.这个婴儿被母亲遗弃了。",
             "above#英[əˈbʌv] 美[əˈbʌv]#prep.在/向…上面; 超过; （因善良或诚实正直而）不至于#Above all, keep in touch.最要紧的是保持联系。",
             "abstract#英[ˈæbstrækt] 美[ˈæbstrækt]#adj.抽象（派）的，纯理论的#The research shows that preschool children are capable of thinking in abstract terms.研究表明，学龄前儿童具有抽象思维的能力。",
             "abuse#英[əˈbjuːs] 美[əˈbjuːs]#n.虐待，辱骂; 滥用#The referee had been threatened and abused.裁判遭到了恐吓和谩骂。",
             "access#英[ˈækses] 美[ˈækses]#n.入口，通道; （使用或见到的）机会/权利#The loft can be accessed by a ladder.搭梯子可以上阁楼。"
     };
}
