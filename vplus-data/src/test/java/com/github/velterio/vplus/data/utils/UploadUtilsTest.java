/*
 * Tests UploadUtils storing multipart files either under a local directory or in OSS through a
 * local endpoint. Each stored file comes back as an FsUploadFile record with name, extension,
 * size, MD5, UUID-based storage name and full path. A file whose extension is not accepted or that
 * is empty is dropped, giving null or being left out of a batch. Batch uploads without a bucket
 * use UploadUtils.BUCKET.
 */
package com.github.velterio.vplus.data.utils;

import com.aliyun.oss.ClientBuilderConfiguration;
import com.aliyun.oss.OSS;
import com.aliyun.oss.OSSClientBuilder;
import com.github.velterio.vplus.stubs.OssStubServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.web.multipart.MultipartFile;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class UploadUtilsTest {

    /**
     * Mixed case shows the extension check ignores case: note.TXT matches TXT and is stored with
     * txt.
     */
    static final List<String> ACCEPTS = Arrays.asList("TXT", "png");

    static MockMultipartFile file(String name, String content) {
        return new MockMultipartFile("file", name, "text/plain", content.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    void localUploadStoresAcceptedFilesUnderPathAndBucket(@TempDir Path dir) throws Exception {
        UploadUtils.FsUploadFile note = UploadUtils.localUploadFile(dir.toString(), "docs", file("note.TXT", "hello"), ACCEPTS);
        assertEquals("note.TXT", note.getOriginalName());
        assertEquals("txt", note.getExtension());
        assertEquals(5, note.getSize());
        assertEquals(DigestUtils.md5Hex("hello"), note.getMd5());
        assertEquals("text/plain", note.getContentType());
        // Storage names are the UUID, a dash, upper-case hex digits and the lower-cased extension.
        assertTrue(note.getStorageName().matches(note.getUuid() + "-[0-9A-F]+\\.txt"));
        assertEquals(dir + File.separator + "docs" + File.separator + note.getStorageName(), note.getFullPath());
        assertEquals("hello", Files.readString(Path.of(note.getFullPath())));

        assertNull(UploadUtils.localUploadFile(dir.toString(), "docs", file("run.exe", "MZ"), ACCEPTS));
        // The overload without a bucket rejects an empty file, just as the call above drops an
        // exe.
        assertNull(UploadUtils.localUploadFile(dir.toString(), file("empty.txt", ""), ACCEPTS));
        // A base path that is a regular file cannot hold a directory, so the upload gives null.
        assertNull(UploadUtils.localUploadFile(Files.writeString(dir.resolve("plain"), "x").toString(), file("a.txt", "a"), ACCEPTS));

        // Of five files the exe and the empty one are dropped, leaving three.
        List<UploadUtils.FsUploadFile> files = UploadUtils.localUploadFile(dir.toString(), new MultipartFile[]{
                file("a.txt", "same"), file("b.txt", "same"), file("c.png", "png"), file("d.exe", "x"), file("e.txt", "")}, ACCEPTS);
        assertEquals(3, files.size());
        assertTrue(files.stream().allMatch(x -> UploadUtils.BUCKET.equals(x.getBucket()) && new File(x.getFullPath()).isFile()));
        // a.txt and b.txt share content, so only two distinct MD5 values remain.
        assertEquals(2, UploadUtils.getUploadFileMd5(files).size());
    }

    @Test
    void aliYunUploadSendsTheBytesToOss() throws Exception {
        try (OssStubServer server = new OssStubServer(0)) {
            ClientBuilderConfiguration oneConnection = new ClientBuilderConfiguration();
            // With a single pooled connection and a 3000 ms wait for it, a call that keeps its
            // connection leased makes the next one time out instead of hanging.
            oneConnection.setMaxConnections(1);
            oneConnection.setConnectionRequestTimeout(3000);
            OSS oss = new OSSClientBuilder().build(server.getEndpoint(), "test-key", "test-secret", oneConnection);
            UploadUtils.FsUploadFile report = UploadUtils.aliYunUploadFile(oss, "reports", "vplus", file("report.txt", "quarterly"), ACCEPTS);
            // OSS keys are the folder, a slash and a storage name built like the local one.
            assertTrue(report.getOsskey().matches("reports/" + report.getUuid() + "-[0-9A-F]+\\.txt"));
            // The full path is endpoint, bucket and key joined with slashes, and selectAliYunFsURI
            // rebuilds the same URL.
            assertEquals(server.getEndpoint() + "/vplus/" + report.getOsskey(), report.getFullPath());
            assertEquals(report.getFullPath(), UploadUtils.selectAliYunFsURI(oss, "vplus", report.getOsskey()));
            assertArrayEquals("quarterly".getBytes(StandardCharsets.UTF_8),
                    UploadUtils.selectAliYunOss(oss, "vplus", report.getOsskey()).getObjectContent().readAllBytes());
            assertNull(UploadUtils.aliYunUploadFile(oss, "reports", "vplus", file("tool.exe", "MZ"), ACCEPTS));

            // Without a bucket the files go to UploadUtils.BUCKET, and the empty c.txt is dropped.
            List<UploadUtils.FsUploadFile> files = UploadUtils.aliYunUploadFile(oss, "reports",
                    new MultipartFile[]{file("a.txt", "a"), file("b.png", "b"), file("c.txt", "")}, ACCEPTS);
            assertEquals(2, files.size());
            for (UploadUtils.FsUploadFile uploaded : files) {
                assertEquals(UploadUtils.BUCKET, uploaded.getBucket());
                // Reading each object back and hashing it shows the stored bytes match the MD5
                // recorded at upload.
                assertEquals(uploaded.getMd5(), DigestUtils.md5Hex(
                        UploadUtils.selectAliYunOss(oss, UploadUtils.BUCKET, uploaded.getOsskey()).getObjectContent()));
            }
            // shutdown releases the client's connections before the server closes.
            oss.shutdown();
        }
        // A null list yields an empty list, not null.
        assertEquals(Collections.emptyList(), UploadUtils.getUploadFileMd5(null));
    }
}
