/*
 * Stores multipart uploads either under a local directory or in an Aliyun OSS bucket, and returns
 * a metadata record for each stored file. Each single-file method filters by size and extension
 * and derives a random storage name. It then hashes the content with MD5, writes it, and fills an
 * FsUploadFile. The array overloads run the single-file method over the files in a parallel stream
 * and gather the non-null results. Overloads without a bucket fall back to BUCKET.
 * getUploadFileMd5 reduces a result list to its distinct non-blank hashes.
 */
package com.github.velterio.vplus.data.utils;

import com.aliyun.oss.OSSClient;
import com.aliyun.oss.model.PutObjectResult;
import com.baomidou.mybatisplus.toolkit.IdWorker;
import com.google.common.collect.Lists;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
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
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.multipart.MultipartFile;

public class UploadUtils {

    private static final Logger LOG = LoggerFactory.getLogger(UploadUtils.class);

    /**
     * Default bucket name: the subdirectory name under the local path, or the OSS bucket name when
     * none is given.
     */
    public  static final String BUCKET = "default";

    /**
     * 上传文件
     * @param path  上传文件路径
     * @param uploadFiles   上传文件
     * @param accepts   可接收类型
     * @return  文件对象
     */
    public static List<FsUploadFile> uploadFile(String path, MultipartFile[] uploadFiles, List<String> accepts) {
        // Delegates to the bucket-aware array overload with BUCKET.
        return  uploadFile(path, BUCKET, uploadFiles, accepts);
    }

    /**
     * 上传文件 - 阿里云
     * @param ossClient
     * @param path  上传文件路径
     * @param uploadFiles   上传文件
     * @param accepts   可接收类型
     * @return  文件对象
     */
    public static List<FsUploadFile> uploadFile(OSSClient ossClient, String path, MultipartFile[] uploadFiles, List<String> accepts) {
        // Delegates to the OSS array overload with BUCKET.
        return  uploadFile(ossClient, path, BUCKET, uploadFiles, accepts);
    }

    /**
     * 上传文件
     * @param path  上传文件路径
     * @param uploadFile   上传文件
     * @param accepts   可接收类型
     * @return  文件对象
     */
    public static FsUploadFile uploadFile(String path, MultipartFile uploadFile,List<String> accepts) {
        // Delegates to the local single-file overload with BUCKET; returns null when the file is
        // skipped.
        return uploadFile(path, BUCKET, uploadFile, accepts);
    }

    /**
     * 上传文件 - 阿里云
     * @param path  上传文件路径
     * @param uploadFile   上传文件
     * @param accepts   可接收类型
     * @return  文件对象
     */
    public static FsUploadFile uploadFile(OSSClient ossClient, String path, MultipartFile uploadFile, List<String> accepts) throws Exception {
        // Delegates to the OSS single-file overload with BUCKET, passing its exceptions on.
        return  uploadFile(ossClient, path, BUCKET, uploadFile, accepts);
    }

    /**
     * 上传文件
     * @param path  上传文件路径
     * @param  uploadFiles   上传文件
     * @param accepts   可接收类型
     * @return  文件对象
     */
    public static List<FsUploadFile> uploadFile(String path, String bucket, MultipartFile[] uploadFiles,List<String> accepts) {
        // A synchronized list is needed because the parallel stream adds from several threads;
        // result order need not follow input order.
        List<FsUploadFile> files = Collections.synchronizedList(Lists.newArrayList());

        // A null array becomes an empty list, so the method returns an empty list instead of
        // failing.
        Optional.ofNullable(uploadFiles).map(Lists::newArrayList).orElse(Lists.newArrayList())
                .parallelStream().forEach(x -> {
            FsUploadFile file = uploadFile(path, bucket, x, accepts);
            // Files rejected by size or extension, or that failed to save, come back null and are
            // left out.
            if(null != file){
                files.add(file);
            }
        });

        return files;
    }

    /**
     * 上传文件 - 阿里云
     * @param path  上传文件路径
     * @param  uploadFiles   上传文件
     * @param accepts   可接收类型
     * @return  文件对象
     */
    public static List<FsUploadFile> uploadFile(OSSClient ossClient, String path, String bucket, MultipartFile[] uploadFiles,List<String> accepts) {
        // Synchronized for the same reason as the local variant, since the parallel stream adds
        // concurrently.
        List<FsUploadFile> files = Collections.synchronizedList(Lists.newArrayList());

        Optional.ofNullable(uploadFiles).map(Lists::newArrayList).orElse(Lists.newArrayList())
                .parallelStream().forEach(x -> {
            FsUploadFile file = null;
            try {
                // Each file's exception is caught and logged here so one failed upload does not
                // stop the rest; that file is left out.
                file = uploadFile(ossClient, path, bucket, x, accepts);
            } catch (Exception e) {
                LOG.error(e.getLocalizedMessage(),e);
            }
            if(null != file){
                files.add(file);
            }
        });

        return files;
    }

    /**
     * 上传文件
     * @param path  上传文件路径
     * @param uploadFile   上传文件
     * @param accepts   可接收类型
     * @return  文件对象
     */
    public static FsUploadFile uploadFile(String path, String bucket, MultipartFile uploadFile, List<String> accepts) {
        // A null path defaults to the current directory.
        path = Optional.ofNullable(path).orElse("./");
        bucket = Optional.ofNullable(bucket).orElse(BUCKET);
        // The bucket becomes a subdirectory, e.g. path "/data/up" with a null bucket gives
        // "/data/up/default".
        String finalPath = path.concat(File.separator).concat(bucket);

        // Accepted extensions are lowercased so the match ignores case, e.g. accepts ["PNG"]
        // admits "a.png".
        List<String> extensions = Optional.ofNullable(accepts).orElse(Lists.newArrayList()).stream()
                .map(x -> x.toLowerCase()).collect(Collectors.toList());
        // Zero-byte uploads are skipped and the method returns null.
        if( uploadFile.getSize()  >0 ){
            String originalFilename = uploadFile.getOriginalFilename();
            // The extension is lowercased too, so "Photo.JPG" yields "jpg".
            String originalExtension = FilenameUtils.getExtension(originalFilename).toLowerCase();
            if( extensions.contains(originalExtension) ){
                //存储文件名称
                String fstoreFilename = IdWorker.get32UUID().concat(FilenameUtils.EXTENSION_SEPARATOR_STR).concat(originalExtension);
                //计算文件md5
                String md5 = null;
                try (InputStream in = uploadFile.getInputStream()) {
                    // If reading fails, md5 stays null and the upload still goes ahead.
                    md5 = org.apache.commons.codec.digest.DigestUtils.md5Hex(in);
                } catch (IOException e) {
                    LOG.error("get file md5 error! fileName:"+originalFilename,e);
                }
                //保存文件
                File file = new File(finalPath,fstoreFilename);
                try {
                    // Creates the bucket directory on first use so transferTo has a parent to
                    // write into.
                    if(!file.getParentFile().exists()){
                        file.getParentFile().mkdirs();
                    }
                    uploadFile.transferTo(file);
                } catch (IOException e) {
                    LOG.error("upload file error! fileName:"+originalFilename,e);
                    // A failed write yields null, which the array overload drops.
                    return null;
                }
                //构建文件对象

                FsUploadFile fsUploadFile = new FsUploadFile();
                // The record id is a numeric IdWorker id turned into a string, separate from the
                // storage name.
                fsUploadFile.setUuid(String.valueOf(IdWorker.getId()));
                fsUploadFile.setOriginalName(originalFilename);
                fsUploadFile.setStorageName(fstoreFilename);
                fsUploadFile.setExtension(originalExtension);
                fsUploadFile.setPath(path);
                fsUploadFile.setBucket(bucket);
                // finalPath is the directory that holds the file; the full file location is
                // finalPath plus storageName.
                fsUploadFile.setFinalPath(finalPath);
                fsUploadFile.setSize(uploadFile.getSize());
                fsUploadFile.setMd5(md5);
                fsUploadFile.setContentType(uploadFile.getContentType());
                fsUploadFile.setCreateTime(new Date());

                //返回文件对象
                return fsUploadFile;
            }
        }

        // Reached for empty files and for extensions not in accepts.
        return null;
    }

    /**
     * 上传文件 - 阿里云
     * @param ossClient
     * @param path  上传文件路径
     * @param uploadFile   上传文件
     * @param accepts   可接收类型
     * @return  文件对象
     * @throws Exception
     */
    public static FsUploadFile uploadFile(OSSClient ossClient, String path, String bucket, MultipartFile uploadFile, List<String> accepts) throws Exception {
        // A null upload file raises a checked Exception before any work is done.
        if(null == uploadFile){
            throw new Exception("aliyun oss client not inited.");
        }
        // The path is trimmed of surrounding whitespace before it is used in the object key.
        path = org.apache.commons.lang3.StringUtils.trim(path);
        bucket = Optional.ofNullable(bucket).orElse(BUCKET);
        List<String> extensions = Optional.ofNullable(accepts).orElse(Lists.newArrayList()).stream()
                .map(x -> x.toLowerCase()).collect(Collectors.toList());
        if( uploadFile.getSize()  >0 ){
            String originalFilename = uploadFile.getOriginalFilename();
            String originalExtension = FilenameUtils.getExtension(originalFilename).toLowerCase();
            if( extensions.contains(originalExtension) ){
                //存储文件名称
                String fstoreFilename = IdWorker.get32UUID();
                //计算文件md5
                String md5 = null;
                try (InputStream in = uploadFile.getInputStream()) {
                    md5 = org.apache.commons.codec.digest.DigestUtils.md5Hex(in);
                } catch (IOException e) {
                    LOG.error("get file md5 error! fileName:" + originalFilename,e);
                }
                //保存文件
                PutObjectResult result = ossClient.putObject(bucket, path + "/" +fstoreFilename ,uploadFile.getInputStream());
                // The ETag from OSS is only logged and is not kept in the result.
                LOG.debug("fstore:{}, eTag:{}",fstoreFilename,result.getETag());

                //构建文件对象
                FsUploadFile fsUploadFile = new FsUploadFile();
                fsUploadFile.setUuid(String.valueOf(IdWorker.getId()));
                fsUploadFile.setOriginalName(originalFilename);
                fsUploadFile.setStorageName(fstoreFilename);
                fsUploadFile.setExtension(originalExtension);
                // finalPath is not set here, so OSS records leave it null.
                fsUploadFile.setPath(path);
                fsUploadFile.setBucket(bucket);
                fsUploadFile.setSize(uploadFile.getSize());
                fsUploadFile.setMd5(md5);
                fsUploadFile.setContentType(uploadFile.getContentType());
                fsUploadFile.setCreateTime(new Date());
                //返回文件对象
                return fsUploadFile;
            }

        }
        return null;
    }

    /**
     * 获取上传文件列表MD5
     * @param uploadFiles   文件列表
     * @return  MD5列表
     */
    public static List<String> getUploadFileMd5(List<FsUploadFile> uploadFiles){
        // A null list gives an empty result; blank hashes are dropped and duplicates removed, so
        // files with identical content count once.
        return Optional.ofNullable(uploadFiles).orElse(Lists.newArrayList()).stream()
                .filter(x -> StringUtils.isNotBlank(x.getMd5()))
                .map(x ->  x.getMd5()).distinct().collect(Collectors.toList());
    }


    /**
     * 上传文件对象
     */
    @Data
    @Builder
    @AllArgsConstructor
    @NoArgsConstructor
    public static class FsUploadFile{
        /**
         * Local directory name or OSS bucket, depending on which overload built the record.
         */
        private String bucket;      // 存储桶
        private String path;        // 文件上传路径
        /**
         * Set only by the local variant.
         */
        private String finalPath;   // 本地上传文件路径
        private String uuid;        //唯一ID
        private String originalName;    //原始文件名称
        /**
         * Includes the extension for local files, not for OSS objects.
         */
        private String storageName;     //存储文件名称
        private long size;      //文件大小
        private String extension;       //文件拓展名
        private String contentType; //文件内容类型
        /**
         * Null when the content could not be read for hashing.
         */
        private String md5; //文件md5
        private Date createTime;    //创建时间
    }
}
