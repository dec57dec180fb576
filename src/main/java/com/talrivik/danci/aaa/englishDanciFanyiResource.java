package com.talrivik.danci.aaa;

/**
 * The Chinese meaning of each englishDanciResource.allDanci word, in the same order, separated by
 * single spaces.
 */
public class englishDanciFanyiResource {
    public static String danciFanyiString =
            "苹果 香蕉 猫 狗 鸡蛋 鱼 绿色的 快乐的 牛奶 橙子 铅笔 兔子 学校 老师 水 窗户 "
            + "能力 借 文化 描述 能量 节日 政府 习惯 想象 旅行 知识 语言 药 邻居 意见 耐心的 "
            + "冒险 益处 运动 十年 高效的 频繁的 慷慨的 和谐 身份 正义 风景 大多数 谈判 障碍 永久的 推荐 "
            + "容纳 公告 候选人 故意的 消除 疲劳 保证 犹豫 说明 立法 维持 概念 占据 精确的 不情愿的 代替 "
            + "丰富的 残忍的 连贯的 谴责 体现 波动 严峻的 危险 损害 奢侈的 沉思 臭名昭著的 抵消 盛行 严格的 怀疑的 "
            + "提倡 偏见 编辑 困境 经验主义的 可行的 假设 固有的 操纵 悖论 貌似合理的 审查 试探性的 削弱 核实 有益健康的 "
            + "住宿 生物多样性 通勤 森林砍伐 排放 化石 全球化 栖息地 基础设施 读写能力 迁移 营养 污染 回收利用 可持续的 城市的 "
            + "废除 植物学 认知的 休眠的 侵蚀 肥沃的 冰川 等级制度 居住于 月球的 哺乳动物 夜间活动的 生物体 捕食者 沉积物 火山";
}
