/*
 * Stores uploaded multipart files either on the local disk or in Aliyun OSS, and describes each
 * stored file with an FsUploadFile record. Convenience overloads fill in the default bucket, and
 * the batch methods call the single-file methods once per file on a parallel stream. A single-file
 * call keeps a file only if it is non-empty and its lower-cased extension is in the accept list.
 * It gives the file a random 32-character id as its stored name, computes the MD5 of the content,
 * and writes the file out. getUploadFileMd5 then collects the hashes from the returned records.
 */
package com.github.velterio.vplus.data.utils;

import com.aliyun.oss.OSS;
import com.aliyun.oss.model.OSSObject;
import com.aliyun.oss.model.PutObjectResult;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.google.common.collect.Lists;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import org.apache.commons.io.FilenameUtils;
import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.multipart.MultipartFile;

/**
 * @Desc  基础上传工具类
 */
public class UploadUtils {

    private static final Logger LOG = LoggerFactory.getLogger(UploadUtils.class);

    /**
     * 默认桶
     */
    public static final String BUCKET = "default";

    /**
     * 本地多附件上传
     * @param path
     * @param uploadFiles
     * @param accepts
     * @return
     */
    public static List<FsUploadFile>  localUploadFile(String path, MultipartFile[] uploadFiles, List<String> accepts) {
        // Uses the default bucket, so files land under path/default on disk.
        return localUploadFile(path, BUCKET, uploadFiles, accepts);
    }

    /**
     * 阿里上传多附件上传
     * @param ossClient
     * @param path
     * @param uploadFiles
     * @param accepts
     * @return
     */
    public static List<FsUploadFile> aliYunUploadFile(OSS ossClient, String path, MultipartFile[] uploadFiles, List<String> accepts) {
        return aliYunUploadFile(ossClient, path, BUCKET, uploadFiles, accepts);
    }

    /**
     * 本地单个上传
     * @param path
     * @param uploadFile
     * @param accepts
     * @return
     */
    public static FsUploadFile localUploadFile(String path, MultipartFile uploadFile, List<String> accepts) {
        return localUploadFile(path, BUCKET, uploadFile, accepts);
    }

    /**
     * 阿里云上传单个
     * @param path
     * @param uploadFile
     * @param accepts
     * @return
     */
    public static FsUploadFile aliYunUploadFile(OSS ossClient, String path, MultipartFile uploadFile, List<String> accepts) throws Exception {
        return aliYunUploadFile(ossClient, path, BUCKET, uploadFile, accepts);
    }

    /**
     * 批量本地上传
     * @param path
     * @param bucket
     * @param uploadFiles
     * @param accepts 可接受的文件扩展
     * @return
     */
    public static List<FsUploadFile> localUploadFile(String path, String bucket, MultipartFile[] uploadFiles, List<String> accepts) {
        // 并行流中写入, 需线程安全的集合
        List<FsUploadFile> files = Collections.synchronizedList(Lists.newArrayList());
        // A null array becomes an empty list. The parallel stream finishes the files in no set
        // order, so the returned list need not follow the input order. Files that are rejected,
        // empty or fail to store are left out rather than marked.
        Optional.ofNullable(uploadFiles).map(Lists::newArrayList).orElse(Lists.newArrayList()).parallelStream().forEach(x -> {
            FsUploadFile file = localUploadFile(path,bucket,x, accepts);
            if (null != file) {
                files.add(file);
            }
        });
        return files;
    }

    /**
     * 阿里云批量上传
     * @param ossClient
     * @param path
     * @param bucket
     * @param uploadFiles
     * @param accepts 可接受的文件扩展
     * @return
     */
    public static List<FsUploadFile> aliYunUploadFile(OSS ossClient, String path, String bucket, MultipartFile[] uploadFiles, List<String> accepts) {
        // 并行流中写入, 需线程安全的集合
        List<FsUploadFile> files = Collections.synchronizedList(Lists.newArrayList());
        // Each file is uploaded on its own, and its checked exception is logged here. One failed
        // upload therefore drops only that file and does not stop the rest of the batch.
        Optional.ofNullable(uploadFiles).map(Lists::newArrayList).orElse(Lists.newArrayList()).parallelStream().forEach(x -> {
            FsUploadFile file = null;
            try {
                file = aliYunUploadFile(ossClient,path,bucket,x, accepts);
            } catch (Exception e) {
                LOG.error(e.getLocalizedMessage(), e);
            }
            if (null != file) {
                files.add(file);
            }
        });
        return files;
    }

    /**
     *  本地存储
     * @param path 上传路径
     * @param bucket 桶 若存在则取桶空间
     * @param uploadFile 上传文件
     * @param accepts 可接受的文件扩展
     * @return FsUploadFile
     */
    public static FsUploadFile localUploadFile(String path,String bucket, MultipartFile uploadFile, List<String> accepts) {
        // Null arguments fall back to "./" and the default bucket. An empty or null accept list
        // turns away every file, so the method then returns null.
        path = Optional.ofNullable( path ).orElse( "./" );
        bucket = Optional.ofNullable( bucket ).orElse( BUCKET );
        List<String> extensions = Optional.ofNullable( accepts ).orElse(Lists.newArrayList()).stream().map( x -> x.toLowerCase() ).collect( Collectors.toList() );

        // Files with zero bytes are skipped without being logged.
        if (uploadFile.getSize() > 0){
            /**获取上传文件信息及文件类型检查 */
            String originalFilename = new String( uploadFile.getOriginalFilename().getBytes(Charset.forName( "ISO8859-1" )),Charset.forName( "UTF-8" ) );
            // The extension check ignores case. For example, "Photo.PNG" becomes "png" and matches
            // an accept entry of "PNG".
            String originalExtension = FilenameUtils.getExtension(originalFilename).toLowerCase();
            if (extensions.contains( originalExtension )){
                String uuid = IdWorker.get32UUID();
                // The stored name has the form uuid-X.ext, where X is JasyptUtils.encrypt(uuid,
                // ext). The original name is kept only in the record.
                String storeName = uuid + "-" + JasyptUtils.encrypt(uuid, originalExtension)  + "." + originalExtension;

                // 计算文件md5, 可以用来作为判断文件是否可秒传
                String md5 = null;
                try (InputStream in = uploadFile.getInputStream()) {
                    // A failure here is only logged, so the file is still stored and the record
                    // carries a null md5.
                    md5 = DigestUtils.md5Hex( in );
                } catch (Exception e) {
                    LOG.error("get file md5 error! fileName:" + originalFilename, e );
                }

                // For example, path "./" and bucket "default" give ".//default" on Unix. The file
                // is then written inside that directory.
                String finalPath = path.concat(File.separator).concat(bucket);
                File file = new File(finalPath, storeName);
                // 文件存储
                try {
                    if (!file.getParentFile().exists()) {
                        // Creates any missing parent directories before the transfer, so the write
                        // does not fail on a new bucket.
                        file.getParentFile().mkdirs();
                    }
                    uploadFile.transferTo(file);
                } catch (IOException e) {
                    LOG.error("upload file error! fileName:" + originalFilename, e );
                    // A failed write returns null, which the batch method drops from its result.
                    return null;
                }

                FsUploadFile fsUploadFile = new FsUploadFile();
                fsUploadFile.setUuid( uuid );
                fsUploadFile.setOriginalName( originalFilename );
                fsUploadFile.setStorageName( storeName );
                fsUploadFile.setExtension( originalExtension );
                // path holds only the base directory passed in. fullPath below adds the bucket and
                // the stored name.
                fsUploadFile.setPath( path );
                fsUploadFile.setBucket( bucket );

                String fullPath = finalPath.concat(File.separator).concat(storeName);
                fsUploadFile.setFullPath( fullPath );
                fsUploadFile.setSize( uploadFile.getSize() );
                fsUploadFile.setMd5( md5 );
                fsUploadFile.setContentType( uploadFile.getContentType() );
                fsUploadFile.setCreateTime( new Date() );
                return fsUploadFile;

            }
        }
        return null;
    }

    /**
     * 阿里云存储
     * @param ossClient 阿里云客户端
     * @param path 上传路径
     * @param bucket 桶 若存在则取桶空间
     * @param uploadFile 上传文件
     * @param accepts 可接受的文件扩展
     * @return
     */
    public static FsUploadFile aliYunUploadFile(OSS ossClient,String path,String bucket, MultipartFile uploadFile, List<String> accepts) throws Exception {

        if (null == uploadFile) {
            throw new Exception("aliYun oss client not init.");
        }

        path = Optional.ofNullable( path ).orElse( "./" );
        bucket = Optional.ofNullable( bucket ).orElse( BUCKET );
        // Applies the same defaults and extension rules as the local method. Here the bucket is
        // the OSS bucket name, not a directory.
        List<String> extensions = Optional.ofNullable( accepts ).orElse(Lists.newArrayList()).stream().map( x -> x.toLowerCase() ).collect( Collectors.toList() );

        if (uploadFile.getSize() > 0){
            /**获取上传文件信息及文件类型检查 */
            String originalFilename = new String( uploadFile.getOriginalFilename().getBytes(Charset.forName( "ISO8859-1" )),Charset.forName( "UTF-8" ) );
            String originalExtension = FilenameUtils.getExtension(originalFilename).toLowerCase();
            if (extensions.contains( originalExtension )){
                String uuid = IdWorker.get32UUID();
                String storeName = uuid + "-" + JasyptUtils.encrypt(uuid, originalExtension)  + "." + originalExtension;

                // 计算文件md5, 可以用来作为判断文件是否可秒传
                String md5 = null;
                try (InputStream in = uploadFile.getInputStream()) {
                    // The md5 hash reads this stream to the end and closes it. The put below
                    // therefore asks for a new stream.
                    md5 = DigestUtils.md5Hex( in );
                } catch (IOException e) {
                    LOG.error("get file md5 error! fileName:" + originalFilename, e );
                }

                // The key joins path and the stored name with "/". With the default path "./" this
                // gives ".//uuid-X.ext".
                String ossKey = path + "/" + storeName;
                // Exceptions from the OSS client are not caught here, so they reach the caller.
                // The batch method then logs the error and skips the file.
                PutObjectResult result = ossClient.putObject(bucket, ossKey, uploadFile.getInputStream());
                LOG.debug("originName:{}, storeName:{}, ossKey:{} , eTag:{}", originalFilename, storeName, ossKey, result.getETag());
                // Reads the object back to get the URI of that response, which costs one extra
                // request per upload. If the response is missing, the empty string is stored as
                // fullPath.
                String ossUrl = selectAliYunFsURI(ossClient, bucket, ossKey);
                FsUploadFile fsUploadFile = new FsUploadFile();
                fsUploadFile.setUuid( uuid );
                fsUploadFile.setOriginalName( originalFilename );
                fsUploadFile.setStorageName( storeName );
                fsUploadFile.setExtension( originalExtension );
                fsUploadFile.setPath( path );
                fsUploadFile.setBucket( bucket );
                fsUploadFile.setOsskey( ossKey );
                fsUploadFile.setFullPath( ossUrl );
                fsUploadFile.setSize( uploadFile.getSize() );
                fsUploadFile.setMd5( md5 );
                fsUploadFile.setContentType( uploadFile.getContentType() );
                fsUploadFile.setCreateTime( new Date() );
                return fsUploadFile;
            }
        }
        return null;
    }

    /**
     * 通过ID查看
     * @param oss
     * @param bucket
     * @param ossKey
     * @return
     */
    public static OSSObject selectAliYunOss(OSS oss, String bucket, String ossKey) {
        // Returns the object whose response body is still open. The caller has to close it, as
        // selectAliYunFsURI does.
        return oss.getObject(bucket, ossKey);
    }

    /**
     * 查询访问地址
     * @param oss
     * @param bucket
     * @param fullPath
     * @return
     */
    public static String selectAliYunFsURI(OSS oss, String bucket, String fullPath) {
        OSSObject object = selectAliYunOss(oss, bucket, fullPath);
        try {
            // The URI is read before the finally block closes the object, so closing it early does
            // not affect the returned value.
            return Optional.ofNullable( object.getResponse() ).map( x -> x.getUri() ).orElse( "" );
        } finally {
            // 只取地址, 不读内容, 断开连接
            IOUtils.closeQuietly( object::forcedClose );
        }
    }

    /**
     * 获得上传文件md5集合, 可用于快速判断
     * @param uploadFiles
     * @return
     */
    public static List<String> getUploadFileMd5(List<FsUploadFile> uploadFiles){
        // A null list gives an empty result. Records with a blank md5 are skipped, such as those
        // whose hash failed. Duplicate hashes are kept once, in the order first seen.
        return Optional.ofNullable( uploadFiles ).orElse(Lists.newArrayList()).stream().filter( x -> StringUtils.isNotBlank(x.getMd5()) ).map( x -> x.getMd5() ).distinct().collect( Collectors.toList() );
    }


    /**
     * 文件上传集合
     */
    @Data
    @Builder
    @AllArgsConstructor
    @NoArgsConstructor
    public static class FsUploadFile {
        private String  bucket;
        private String  path;
        /**
         * Set only by the OSS upload. Locally stored files leave it null.
         */
        private String  osskey;
        /**
         * Holds the on-disk path for local storage, or the OSS response URI for Aliyun storage.
         */
        private String  fullPath;
        private String  uuid;
        private String  originalName;
        private String  storageName;
        /**
         * Byte count taken from the multipart file; it is always greater than zero for a returned
         * record.
         */
        private long    size;
        private String  extension;
        private String  contentType;
        private String  md5;
        private Date    createTime;
    }
}
