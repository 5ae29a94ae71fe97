/*
 * Queries a local server that answers from the measures map and checks the one-line summary
 * SonarUtils.sonar builds, along with its error text for an unknown project and a closed port.
 */
package com.github.velterio.vplus.data.utils;

import com.github.velterio.vplus.stubs.SonarStubServer;

import java.net.ServerSocket;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class SonarUtilsTest {

    @Test
    void sonarFillsTheSummaryFromTheProjectsMeasures() throws Exception {
        Map<String, String> vplus = new HashMap<>();
        vplus.put("bugs", "3");
        vplus.put("vulnerabilities", "1");
        vplus.put("code_smells", "42");
        vplus.put("coverage", "81.5");
        vplus.put("alert_status", "OK");
        Map<String, Map<String, String>> measures = new HashMap<>();
        measures.put("vplus", vplus);
        try (SonarStubServer sonar = new SonarStubServer(measures)) {
            // No duplication measure is given, so that slot shows the bracketed placeholder.
            assertEquals("bug:3,漏洞:1,坏味道:42,覆盖率:81.5,重复:[未知],状态:OK", SonarUtils.sonar(sonar.getUrl(), "vplus"));
            assertEquals("访问sonar出错:访问异常", SonarUtils.sonar(sonar.getUrl(), "unknown"));
        }
        int closedPort;
        // Opening and closing a socket on port 0 yields a port with nothing listening, so the call
        // cannot connect; sonar still returns its error text instead of throwing.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        assertTrue(SonarUtils.sonar("http://127.0.0.1:" + closedPort, "vplus").startsWith("访问sonar出错:"));
    }
}
