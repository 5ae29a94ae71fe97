/*
 * Fetches a project's quality measures from a Sonar server's measures search endpoint and renders
 * them as a one-line summary. The URL template is filled with the server address and project key,
 * and the JSON response is parsed into a list of metric/value pairs. Six of those metrics are
 * copied into a holder whose fields start as placeholders. Each holder field then replaces its
 * matching {$name} token in the tips template. Any failure along the way is returned as an error
 * string rather than thrown.
 */
package com.github.velterio.vplus.data.utils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.Arrays;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * 获取sonar质检统计信息
 *
 */
public class SonarUtils {

    /**
     * Each {$...} token must equal a field name of ParseResult, because substitution matches
     * tokens by reflected field name.
     */
    public static String SONAR_TIPS = "bug:{$bug},漏洞:{$leak},坏味道:{$code_smell},覆盖率:{$coverage},重复:{$density},状态:{$status}";

    public static String SONAR_ADDR = "$sonarUrl/api/measures/search?projectKeys=$projectName&metricKeys=alert_status,bugs,reliability_rating," +
            "vulnerabilities,security_rating,code_smells,sqale_rating,duplicated_lines_density,coverage,ncloc,ncloc_language_distribution";

    public static String sonar(String sonarUrl, String projectName){
        try {
            //1.简单实现,解析jsoup方式获取网页源代码
            Connection doc =Jsoup.connect(SONAR_ADDR.replace("$sonarUrl", sonarUrl)
                    .replace("$projectName", projectName))
                    .header("Accept", "*/*")
                    .header("Accept-Encoding", "gzip, deflate")
                    .header("Accept-Language", "zh-CN,zh;q=0.8,en-US;q=0.5,en;q=0.3")
                    .header("Content-Type", "application/json;charset=UTF-8")
                    .ignoreContentType(true);

            String html = doc.get().body().html();

            Result json = JSON.parseObject(html, Result.class);

            // An empty measures list is treated as a failure and ends up as the error string.
            if( json.measures.size() <= 0){
                throw new Exception("访问异常");
            }

            ParseResult r = new ParseResult();

            json.measures.forEach(item -> {

                // Metrics requested but not listed here, such as ncloc or the ratings, are
                // ignored. Any of the six that are absent from the response keep the [未知] default.
                if(item.metric.equals("bugs"))r.bug = item.value;

                else if(item.metric.equals("vulnerabilities"))r.leak = item.value;

                else if(item.metric.equals("code_smells"))r.code_smell = item.value;

                else if(item.metric.equals("coverage"))r.coverage = item.value;

                else if(item.metric.equals("duplicated_lines_density"))r.density = item.value;

                else if(item.metric.equals("alert_status"))r.status = item.value;

            });

            // The string is held in a one-element array so that the lambda below can reassign it.
            String[] sonarResult = {SONAR_TIPS};

            // 按字段名替换模板中的占位符
            Arrays.stream(r.getClass().getDeclaredFields()).forEach(c -> {
                c.setAccessible(true);
                try {
                    sonarResult[0] = sonarResult[0].replace("{$"+c.getName()+"}", c.get(r).toString());
                } catch (Exception e){};
            });

            return sonarResult[0];
        }catch (Exception e){

            return "访问sonar出错:"+e.getMessage();
        }
    }

    @Data
    @NoArgsConstructor
    @AllArgsConstructor
    private static class Metric {

        private String metric;
        private Object value;

    }

    @Data
    @NoArgsConstructor
    private static class Result {

        private ArrayList<Metric> measures = new ArrayList<>();

        public Result(ArrayList<Metric> measures) {
            this.measures = measures;
        }
    }

    @Data
    @NoArgsConstructor
    @AllArgsConstructor
    private static class ParseResult {
        private Object bug = "[未知]", leak = "[未知]", code_smell = "[未知]", coverage = "[未知]", density = "[未知]", status = "[未知]";
    }

}
