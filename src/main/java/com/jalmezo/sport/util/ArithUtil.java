/*
 * Static helpers for a body-plan flow, reached through the shared instance: month spans between
 * two UTC dates, BMI and ideal weight from height in centimetres, and BMI mapped to label strings,
 * plan types and plan icons. getPlanTypeByBmi and getBmiLabelRes use the same thresholds, so a BMI
 * gets a matching plan and label. PlanType ties each plan to its title string resource, and
 * getPlanIconRes picks a success or fail drawable for it.
 */
package com.jalmezo.sport.util;

import com.garvefen.base.ext.UIKt;
import com.garvefen.base.util.DateUtils;
import com.garvefen.mobi.sportstatemachine.SportStateMachineToolKt;
import com.jalmezo.sport.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class ArithUtil {
    public static final ArithUtil instance = new ArithUtil();

    /**
     * 求endTime和startTime相隔的月数（按30.5天一个月，四舍五入）
     */
    public final int getMonthsBetween(String startTime,String endTime) throws ParseException {
        String format = "yyyy-MM-dd";
        startTime = DateUtils.INSTANCE.utc2Local(startTime,format);
        endTime = DateUtils.INSTANCE.utc2Local(endTime,format);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date startDate = dateFormat.parse(startTime);
        Date endDate = dateFormat.parse(endTime);
        // Integer division truncates to whole days. Example: 46 days / 30.5 = 1.508, rounded to 2
        // months, while 45 days gives 1.475, rounded to 1.
        long days = (endDate.getTime() - startDate.getTime()) / (1000 * 60 * 60 * 24);
        int months = (int) Math.round(days / 30.5);//四舍五入
        return  months;
    }


    /**
     *  BMI(Body Mass Index)算法
     * 体质指数（BMI）=体重（kg）÷身高^2（m）
     * BMI<18.5	偏瘦
     * 18.5≤BMI<24	 正常
     * 24≤BMI<30		肥胖前期
     * 30≤BMI<40 	异常肥胖
     *         	 BMI≥40	病态异常肥胖
     */
    public final double calculateBmi(int height,double weight){
        return  SportStateMachineToolKt.get1Digits(weight / ((height / 100.0) * (height / 100.0)));
    }

    /**
     * BMI(Body Mass Index)算法
     * 体质指数（BMI）=体重（kg）÷身高^2（m）
     * BMI<18.5	偏瘦
     * 18.5≤BMI<24	 正常
     * 24≤BMI<30		肥胖前期
     * 30≤BMI<40 	异常肥胖
     *         	 BMI≥40	病态异常肥胖
     */
    public final int getBmiLabelRes(double bmi) {
        return  bmi < 18.5 ? R.string.thin : (bmi >= 18.5 && bmi < 24) ? R.string.standard : (bmi >= 24 && bmi < 30) ?
                R.string.plump : (bmi >= 30 && bmi < 40) ? R.string.overweight : bmi >= 40 ? R.string.obese : R.string.obese;
    }


    /**
     * 根据bmi获取计划类型
     */
  public final  PlanType getPlanTypeByBmi(double bmi){
      return bmi < 18.5 ? PlanType.THIN : (bmi >= 18.5 && bmi < 24) ? PlanType.NORMAL : (bmi >= 24 && bmi < 30) ?
              PlanType.OVERWEIGHT : (bmi >= 30 && bmi < 40) ? PlanType.FAT : bmi >= 40 ? PlanType.OBESITY : PlanType.OBESITY;
  }

    /**
     * Indices 0 to 4 follow PlanType's declaration order. Any other value, negatives included,
     * maps to OBESITY.
     */
    public final  PlanType getPlanTypeByIndex(int index){
        switch (index){
            case 0:
                return  PlanType.THIN;
            case 1:
                return  PlanType.NORMAL;
            case 2:
                return  PlanType.OVERWEIGHT;
            case 3:
                return PlanType.FAT;
            case 4:
                return PlanType.OBESITY;
            default:
                 return PlanType.OBESITY;
        }
    }

    //计算理想体重
    public final double calculateIdealWeight(Integer height) {
        return  height == null? 0.00 : Double.parseDouble(UIKt.format((height/100.0) * (height/100.0)*21.9,1));
    }

    //获取icon
    public final int getPlanIconRes(PlanType planType,boolean isSuccess ) {
        int icon =R.drawable.couse_plan_ic_thin;
        switch (planType) {
            case THIN:
                icon = isSuccess?R.drawable.couse_plan_ic_thin:R.drawable.couse_plan_ic_thin_fail;
                break;
            case NORMAL:
                icon = isSuccess?R.drawable.couse_plan_ic_normal:R.drawable.couse_plan_ic_normal_fail;
                break;
            case OVERWEIGHT:
                icon = isSuccess?R.drawable.couse_plan_ic_overweight:R.drawable.couse_plan_ic_overweight_fail;
                break;
            case FAT:
                icon = isSuccess?R.drawable.couse_plan_ic_fat:R.drawable.couse_plan_ic_fat_fail;
                break;
            case OBESITY:
                icon = isSuccess?R.drawable.couse_plan_ic_severe_obesity:R.drawable.couse_plan_ic_severe_obesity_fail;
                break;
            default:
        }
    return icon;
  }


    //是否是减重计划
    public final boolean isWeightLossPlan(PlanType type){
        return type != PlanType.THIN && type != PlanType.NORMAL;
    }

    //计划类型
    public enum PlanType {

        THIN(R.string.getting_toned),
        NORMAL(R.string.building_muscle),
        OVERWEIGHT(R.string.losing_fat_1),
        FAT(R.string.losing_fat_2),
        OBESITY(R.string.losing_fat_3);

        /**
         * String resource id of the plan title.
         */
        private final int value;

        PlanType(int value) {
            this.value = value;
        }

        public final int getValue() {
            return value;
        }
    }
}
