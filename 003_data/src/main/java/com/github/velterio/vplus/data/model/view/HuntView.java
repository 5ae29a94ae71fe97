/*
 * Turns each of nine enum dictionaries into a list of value/label PairView entries once, when the
 * interface is first initialized, and keeps them as shared constants. HuntFacet then gathers eight
 * of those lists into one object. getInstance creates that object on its first call through a
 * holder class and hands back the same object after that. Every caller of getInstance gets the
 * same object, holding the same list references as the constants, so a change made through a
 * setter is seen by all of them. HuntFacet also defines equals, hashCode and toString over its
 * eight lists.
 */
package com.github.velterio.vplus.data.model.view;

import com.github.velterio.vplus.data.enums.common.TechEnum;
import com.github.velterio.vplus.data.enums.linkedin.IndustryEnum;
import com.spring.boxes.dollar.enums.DitchTypeEnum;
import com.spring.boxes.dollar.enums.EducationEnum;
import com.spring.boxes.dollar.enums.InvestTypeEnum;
import com.spring.boxes.dollar.enums.UserScaleEnum;
import com.spring.boxes.dollar.enums.WageTypeEnum;
import com.spring.boxes.dollar.enums.WorkTypeEnum;
import com.spring.boxes.dollar.enums.WorkYearEnum;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Fields declared in an interface are implicitly public static final, so each stream below runs
 * once during interface initialization, in declaration order. An exception thrown by any valueList
 * call there makes the whole interface fail to initialize. Each PairView is built with the enum
 * value first and its label second, in the iteration order of valueList.
 */
public interface HuntView {

    /**
     * 岗位标签缓存
     */
    List<PairView> TECH_TYPE = TechEnum.Opt.INSTANCE().valueList().stream().map(x -> new PairView(x.getValue(), x.getLabel())).collect(Collectors.toList());

    /**
     * 排序类型
     */
    List<PairView> SORT_TYPE = DitchTypeEnum.Opt.INSTANCE().valueList().stream().map(x -> new PairView(x.getValue(), x.getLabel())).collect(Collectors.toList());

    /**
     * 公司融资类型
     */
    List<PairView> FIRM_INVEST = InvestTypeEnum.Opt.INSTANCE().valueList().stream().map(x -> new PairView(x.getValue(), x.getLabel())).collect(Collectors.toList());

    /**
     * 公司规模字典
     */
    List<PairView> FIRM_SCALE = UserScaleEnum.Opt.INSTANCE().valueList().stream().map(x -> new PairView(x.getValue(), x.getLabel())).collect(Collectors.toList());

    /**
     * 岗位学历字典
     */
    List<PairView> WORK_EDU = EducationEnum.Opt.INSTANCE().valueList().stream().map(x -> new PairView(x.getValue(), x.getLabel())).collect(Collectors.toList());

    /**
     * 岗位类型字典
     */
    List<PairView> WORK_TYPE = WorkTypeEnum.Opt.INSTANCE().valueList().stream().map(x -> new PairView(x.getValue(), x.getLabel())).collect(Collectors.toList());

    /**
     * 岗位薪资区间
     */
    List<PairView> WORK_WAGE = WageTypeEnum.Opt.INSTANCE().valueList().stream().map(x -> new PairView(x.getValue(), x.getLabel())).collect(Collectors.toList());

    /**
     * 岗位年限
     */
    List<PairView> WORK_YEAR = WorkYearEnum.Opt.INSTANCE().valueList().stream().map(x -> new PairView(x.getValue(), x.getLabel())).collect(Collectors.toList());

    /**
     * 数据行业
     */
    List<PairView> INDUSTRY = IndustryEnum.Opt.INSTANCE().valueList().stream().map(x -> new PairView(x.getValue(), x.getLabel())).collect(Collectors.toList());


    /**
     * Declared inside an interface, this nested class is implicitly public and static, so it needs
     * no HuntView instance. Its fields hold references only, and the shared instance points at the
     * HuntView constants themselves.
     */
    @ApiModel(description = "职位筛选字典")
    static class HuntFacet implements Serializable {

        @ApiModelProperty(value = "排序类型")
        private List<PairView> sortType;
        @ApiModelProperty(value = "工作类型")
        private List<PairView> workType;
        @ApiModelProperty(value = "学历要求")
        private List<PairView> workEdu;
        @ApiModelProperty(value = "工作年限")
        private List<PairView> workYear;
        @ApiModelProperty(value = "薪资区间")
        private List<PairView> workWage;
        @ApiModelProperty(value = "所属行业")
        private List<PairView> industry;
        @ApiModelProperty(value = "企业规模")
        private List<PairView> firmScale;
        @ApiModelProperty(value = "企业融资阶段")
        private List<PairView> firmInvest;

        /**
         * Private, so only instance() uses the no-argument path; the public all-arguments
         * constructor further down still lets other code build separate facets.
         */
        private HuntFacet() {
        }

        /**
         * The JVM initializes this holder, and so runs instance(), only on the first getInstance
         * call. Class initialization makes that creation happen once even when several threads
         * call at the same time.
         */
        private static final class Singleton {
            private static final HuntFacet INSTANCE = HuntFacet.instance();
        }

        /**
         * Returns the same facet on every call, so changing it through a setter changes it for
         * every caller.
         */
        public static HuntFacet getInstance() {
            return HuntFacet.Singleton.INSTANCE;
        }

        /**
         * Reading HuntView's constants here triggers HuntView initialization first if it has not
         * happened yet, so the lists exist before they are assigned.
         */
        private static HuntFacet instance() {
            HuntFacet view = new HuntFacet();
            // Setter order does not matter because each call only stores a reference; TECH_TYPE is
            // not placed in the facet.
            view.setSortType(SORT_TYPE);
            view.setFirmInvest(FIRM_INVEST);
            view.setFirmScale(FIRM_SCALE);
            view.setWorkEdu(WORK_EDU);
            view.setWorkType(WORK_TYPE);
            view.setWorkWage(WORK_WAGE);
            view.setWorkYear(WORK_YEAR);
            view.setIndustry(INDUSTRY);
            return view;
        }

        public List<PairView> getSortType() {
            return this.sortType;
        }

        public List<PairView> getWorkType() {
            return this.workType;
        }

        public List<PairView> getWorkEdu() {
            return this.workEdu;
        }

        public List<PairView> getWorkYear() {
            return this.workYear;
        }

        public List<PairView> getWorkWage() {
            return this.workWage;
        }

        public List<PairView> getIndustry() {
            return this.industry;
        }

        public List<PairView> getFirmScale() {
            return this.firmScale;
        }

        public List<PairView> getFirmInvest() {
            return this.firmInvest;
        }

        /**
         * Setters replace the reference without copying or null checks. A null makes the matching
         * getter return null, which equals, hashCode and toString all handle.
         */
        public void setSortType(List<PairView> sortType) {
            this.sortType = sortType;
        }

        public void setWorkType(List<PairView> workType) {
            this.workType = workType;
        }

        public void setWorkEdu(List<PairView> workEdu) {
            this.workEdu = workEdu;
        }

        public void setWorkYear(List<PairView> workYear) {
            this.workYear = workYear;
        }

        public void setWorkWage(List<PairView> workWage) {
            this.workWage = workWage;
        }

        public void setIndustry(List<PairView> industry) {
            this.industry = industry;
        }

        public void setFirmScale(List<PairView> firmScale) {
            this.firmScale = firmScale;
        }

        public void setFirmInvest(List<PairView> firmInvest) {
            this.firmInvest = firmInvest;
        }

        /**
         * Two facets are equal when each of the eight list pairs is equal by the lists' own
         * equals, or both lists are null. The reference check comes first as a shortcut.
         */
        @Override
        public boolean equals(final Object o) {
            if (o == this) return true;
            if (!(o instanceof HuntFacet)) return false;
            final HuntFacet other = (HuntFacet) o;
            // Asks the other object whether it accepts this one, so a subclass that overrides
            // canEqual can refuse equality with a plain HuntFacet and keep equals symmetric.
            if (!other.canEqual((Object) this)) return false;
            final Object this$sortType = this.getSortType();
            final Object other$sortType = other.getSortType();
            // Null on one side and non-null on the other makes the facets unequal; two nulls count
            // as a match.
            if (this$sortType == null ? other$sortType != null : !this$sortType.equals(other$sortType)) return false;
            final Object this$workType = this.getWorkType();
            final Object other$workType = other.getWorkType();
            if (this$workType == null ? other$workType != null : !this$workType.equals(other$workType)) return false;
            final Object this$workEdu = this.getWorkEdu();
            final Object other$workEdu = other.getWorkEdu();
            if (this$workEdu == null ? other$workEdu != null : !this$workEdu.equals(other$workEdu)) return false;
            final Object this$workYear = this.getWorkYear();
            final Object other$workYear = other.getWorkYear();
            if (this$workYear == null ? other$workYear != null : !this$workYear.equals(other$workYear)) return false;
            final Object this$workWage = this.getWorkWage();
            final Object other$workWage = other.getWorkWage();
            if (this$workWage == null ? other$workWage != null : !this$workWage.equals(other$workWage)) return false;
            final Object this$industry = this.getIndustry();
            final Object other$industry = other.getIndustry();
            if (this$industry == null ? other$industry != null : !this$industry.equals(other$industry)) return false;
            final Object this$firmScale = this.getFirmScale();
            final Object other$firmScale = other.getFirmScale();
            if (this$firmScale == null ? other$firmScale != null : !this$firmScale.equals(other$firmScale))
                return false;
            final Object this$firmInvest = this.getFirmInvest();
            final Object other$firmInvest = other.getFirmInvest();
            if (this$firmInvest == null ? other$firmInvest != null : !this$firmInvest.equals(other$firmInvest))
                return false;
            return true;
        }

        /**
         * Part of the equality check: a subclass that adds state must override this together with
         * equals.
         */
        protected boolean canEqual(final Object other) {
            return other instanceof HuntFacet;
        }

        @Override
        public int hashCode() {
            // Combines the eight list hashes in field order with multiplier 59, using 43 for a
            // null list. With all lists null, the first step gives 1*59+43 = 102 and the second
            // gives 102*59+43 = 6061. Overflow wraps as int arithmetic does. Equal facets get
            // equal hashes because the same fields feed both methods.
            final int PRIME = 59;
            int result = 1;
            final Object $sortType = this.getSortType();
            result = result * PRIME + ($sortType == null ? 43 : $sortType.hashCode());
            final Object $workType = this.getWorkType();
            result = result * PRIME + ($workType == null ? 43 : $workType.hashCode());
            final Object $workEdu = this.getWorkEdu();
            result = result * PRIME + ($workEdu == null ? 43 : $workEdu.hashCode());
            final Object $workYear = this.getWorkYear();
            result = result * PRIME + ($workYear == null ? 43 : $workYear.hashCode());
            final Object $workWage = this.getWorkWage();
            result = result * PRIME + ($workWage == null ? 43 : $workWage.hashCode());
            final Object $industry = this.getIndustry();
            result = result * PRIME + ($industry == null ? 43 : $industry.hashCode());
            final Object $firmScale = this.getFirmScale();
            result = result * PRIME + ($firmScale == null ? 43 : $firmScale.hashCode());
            final Object $firmInvest = this.getFirmInvest();
            result = result * PRIME + ($firmInvest == null ? 43 : $firmInvest.hashCode());
            return result;
        }

        @Override
        public String toString() {
            // Prints every list through its own toString, so the output grows with the size of the
            // dictionaries.
            return "HuntView.HuntFacet(sortType=" + this.getSortType() + ", workType=" + this.getWorkType() + ", workEdu=" + this.getWorkEdu() + ", workYear=" + this.getWorkYear() + ", workWage=" + this.getWorkWage() + ", industry=" + this.getIndustry() + ", firmScale=" + this.getFirmScale() + ", firmInvest=" + this.getFirmInvest() + ")";
        }

        /**
         * Stores the eight lists as given, in parameter order sortType, workType, workEdu,
         * workYear, workWage, industry, firmScale, firmInvest. Nothing is copied or checked, and
         * the result is a separate object from the shared instance.
         */
        public HuntFacet(final List<PairView> sortType, final List<PairView> workType, final List<PairView> workEdu, final List<PairView> workYear, final List<PairView> workWage, final List<PairView> industry, final List<PairView> firmScale, final List<PairView> firmInvest) {
            this.sortType = sortType;
            this.workType = workType;
            this.workEdu = workEdu;
            this.workYear = workYear;
            this.workWage = workWage;
            this.industry = industry;
            this.firmScale = firmScale;
            this.firmInvest = firmInvest;
        }
    }
}
