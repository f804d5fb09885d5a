package app.config;

import java.util.List;

/** Rules the config server gives: the delay of each rank. */
public class RuleConfig {

    private List<RankDelay> delayRanks;

    public List<RankDelay> getDelayRanks() {
        return delayRanks;
    }

    public void setDelayRanks(List<RankDelay> delayRanks) {
        this.delayRanks = delayRanks;
    }
}
