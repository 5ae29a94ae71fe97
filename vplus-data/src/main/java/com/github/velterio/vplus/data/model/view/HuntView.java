/*
 * Turns several enums' option lists into value/label pair lists for filtering and bundles them
 * into one shared facet object. Each constant streams its enum's Opt.INSTANCE().valueList() into
 * PairView(value, label) entries when the interface is first initialized. HuntFacet.getInstance()
 * builds a single HuntFacet lazily through its holder class, and building it reads the constants,
 * so the interface is initialized first.
 */
package com.github.velterio.vplus.data.model.view;

import com.github.velterio.vplus.data.enums.common.DitchEnum;
import com.github.velterio.vplus.data.enums.common.TechEnum;
import com.github.velterio.vplus.data.enums.linkedin.EduTypeEnum;
import com.github.velterio.vplus.data.enums.linkedin.FirmScaleEnum;
import com.github.velterio.vplus.data.enums.linkedin.IndustryEnum;
import com.github.velterio.vplus.data.enums.linkedin.InvestTypeEnum;
import com.github.velterio.vplus.data.enums.linkedin.WorkTypeEnum;
import com.github.velterio.vplus.data.enums.linkedin.WorkWageEnum;
import com.github.velterio.vplus.data.enums.linkedin.WorkYearEnum;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.beans.ConstructorProperties;
import java.io.Serializable;
import java.util.List;
import java.util.stream.Collectors;

import lombok.Data;

/**
 * These fields are not compile-time constants, so the first read of any of them runs all nine
 * stream pipelines in declaration order. An exception from any enum lookup there fails the
 * interface's initialization.
 */
public interface HuntView {

    /**
     * 技能属性
     */
    List<PairView> TECH_TYPE = TechEnum.Opt.INSTANCE().valueList().stream().
            map(x -> new PairView(x.getValue(), x.getLabel())).collect(Collectors.toList());

    /**
     * 排序类型
     */
    List<PairView> SORT_TYPE = DitchEnum.Opt.INSTANCE().valueList().stream().
            map(x -> new PairView(x.getValue(), x.getLabel())).collect(Collectors.toList());

    /**
     * 企业融资轮次
     */
    List<PairView> FIRM_INVEST = InvestTypeEnum.Opt.INSTANCE().valueList().stream().
            map(x -> new PairView(x.getValue(), x.getLabel())).collect(Collectors.toList());

    /**
     * 企业规模
     */
    List<PairView> FIRM_SCALE = FirmScaleEnum.Opt.INSTANCE().valueList().stream().
            map(x -> new PairView(x.getValue(), x.getLabel())).collect(Collectors.toList());

    /**
     * 工作学历要求
     */
    List<PairView> WORK_EDU = EduTypeEnum.Opt.INSTANCE().valueList().stream().
            map(x -> new PairView(x.getValue(), x.getLabel())).collect(Collectors.toList());

    /**
     * 工作类型
     */
    List<PairView> WORK_TYPE = WorkTypeEnum.Opt.INSTANCE().valueList().stream().
            map(x -> new PairView(x.getValue(), x.getLabel())).collect(Collectors.toList());


    /**
     * 工资区间
     */
    List<PairView> WORK_WAGE = WorkWageEnum.Opt.INSTANCE().valueList().stream().
            map(x -> new PairView(x.getValue(), x.getLabel())).collect(Collectors.toList());

    /**
     * 工作年限
     */
    List<PairView> WORK_YEAR = WorkYearEnum.Opt.INSTANCE().valueList().stream().
            map(x -> new PairView(x.getValue(), x.getLabel())).collect(Collectors.toList());

    /**
     * 所属行业
     */
    List<PairView> INDUSTRY = IndustryEnum.Opt.INSTANCE().valueList().stream().
            map(x -> new PairView(x.getValue(), x.getLabel())).collect(Collectors.toList());

    /**
     * 职位筛选字典
     */
    @ApiModel(description = "职位筛选字典")
    @Data
    class HuntFacet implements Serializable{

        /**
         * 排序类型
         */
        @ApiModelProperty("排序类型")
        private List<PairView> sortType;

        /**
         * 工作类型
         */
        @ApiModelProperty("工作类型")
        private List<PairView> workType;

        /**
         * 学历要求
         */
        @ApiModelProperty("学历要求")
        private List<PairView> workEdu;

        /**
         * 工作年限
         */
        @ApiModelProperty("工作年限")
        private List<PairView> workYear;

        /**
         * 薪资区间
         */
        @ApiModelProperty("薪资区间")
        private List<PairView> workWage;

        /**
         * 所属行业
         */
        @ApiModelProperty("所属行业")
        private List<PairView> industry;

        /**
         * 企业规模
         */
        @ApiModelProperty("企业规模")
        private List<PairView> firmScale;

        /**
         * 企业融资阶段
         */
        @ApiModelProperty("企业融资阶段")
        private List<PairView> firmInvest;

        /**
         * Holder idiom: the JVM initializes this class only on the first getInstance() call and
         * does it once under its class-initialization lock, so concurrent first callers all get
         * the same fully built facet.
         */
        private static final class Singleton{
            private static final HuntFacet INSTANCE = instance();
        }

        public static HuntFacet getInstance() {
            return Singleton.INSTANCE;
        }

        /**
         * Fills eight of the nine constant lists, leaving out TECH_TYPE. The setters store the
         * constant list references themselves, so the facet and HuntView share the same list
         * objects.
         */
        private static HuntFacet instance() {
            HuntFacet view = new HuntFacet();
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

        private HuntFacet() {

        }

        @ConstructorProperties({"sortType", "workType", "workEdu", "workYear", "workWage", "industry", "firmScale", "firmInvest"})
        public HuntFacet(List<PairView> sortType, List<PairView> workType, List<PairView> workEdu, List<PairView> workYear, List<PairView> workWage, List<PairView> industry, List<PairView> firmScale, List<PairView> firmInvest) {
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
