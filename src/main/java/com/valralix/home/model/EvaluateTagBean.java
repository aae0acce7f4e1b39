package com.valralix.home.model;

import androidx.annotation.Keep;
import java.util.List;

/**
 * The tags offered for an evaluation, per star level (/api/brpStarMarkConfig/queryAll): level1
 * for one star up to level5 for five. A level may be null.
 */
@Keep
public class EvaluateTagBean {
    private List<String> level1;
    private List<String> level2;
    private List<String> level3;
    private List<String> level4;
    private List<String> level5;

    public List<String> getLevel1() {
        return level1;
    }

    public void setLevel1(List<String> level1) {
        this.level1 = level1;
    }

    public List<String> getLevel2() {
        return level2;
    }

    public void setLevel2(List<String> level2) {
        this.level2 = level2;
    }

    public List<String> getLevel3() {
        return level3;
    }

    public void setLevel3(List<String> level3) {
        this.level3 = level3;
    }

    public List<String> getLevel4() {
        return level4;
    }

    public void setLevel4(List<String> level4) {
        this.level4 = level4;
    }

    public List<String> getLevel5() {
        return level5;
    }

    public void setLevel5(List<String> level5) {
        this.level5 = level5;
    }
}
