package unnamed;

/**
 * 定义策略ID
 */
public interface StrategyIds {

    /**
     * 特殊计费点ID
     */
    int SIMPLE_STRATEGY_ID = 6;

    int SECOND_STRATEGY_ID = 7;

    /**
     * 资源位分类
     */
    int POSITION_TYPE_FIVE = 5;


    /**
     * 广告池ID
     */
    int POOL_STRATEGY_ID = 10;

    /**
     * 推广用户
     */
    int USER_STRATEGY_ID = 10029;

    /**
     * 特定广告计数器
     */
    int COUNTER_STRATEGY_ID = 10030;
}
