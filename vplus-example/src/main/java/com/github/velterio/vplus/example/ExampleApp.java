/*
 * Runs the MVC and then the HTML generator over the classes in this package, writing into
 * target/vplus-born. It then prints every regular file found there under a header line.
 */
package com.github.velterio.vplus.example;

import com.github.velterio.vplus.html.vstrap.VplusHtmlBootstrap;
import com.github.velterio.vplus.mvc.vstrap.VplusMvcBootstrap;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

/**
 * 示例: 扫描本包的@VTable类, 生成MVC代码和HTML页面, 并打印生成的文件
 */
public class ExampleApp {

    public static void main(String[] args) throws Exception {
        String bornPath = "target/vplus-born";
        String scanPackage = ExampleApp.class.getPackage().getName();
        VplusMvcBootstrap.anoBorn(scanPackage, bornPath);
        VplusHtmlBootstrap.anoBorn(scanPackage, bornPath);
        try (Stream<Path> files = Files.walk(Paths.get(bornPath))) {
            // The cast to Iterable lets a plain loop consume the stream, so IOException from
            // readString can propagate. Sorting gives a stable path order.
            for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile).sorted()::iterator) {
                System.out.println("==== " + file);
                // readString decodes as UTF-8 and throws on malformed bytes.
                System.out.println(Files.readString(file));
            }
        }
    }
}
