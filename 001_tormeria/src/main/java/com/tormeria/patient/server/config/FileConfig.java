/*
 * Registers the Commons FileUpload resolver under the bean name multipartResolver, which is the
 * name Spring's DispatcherServlet looks up, so every multipart request is parsed with the limits
 * set here.
 */
package com.tormeria.patient.server.config;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.multipart.commons.CommonsMultipartResolver;

@Configuration
public class FileConfig {
	/**
	 * 文件上传配置
	 */
	@Bean("multipartResolver")
	public CommonsMultipartResolver getCommonsMultipartResolver() {
		CommonsMultipartResolver multipartResolver = new CommonsMultipartResolver();
		// 上传文件大小 5G 5*1024*1024*1024
		multipartResolver.setMaxUploadSize(5368709120L);
		// 内存中的最大值 1M 1*1024*1024，更大的文件写入临时文件
		multipartResolver.setMaxInMemorySize(1048576);
		// UTF-8 decodes part headers such as file names when the request declares no charset.
		multipartResolver.setDefaultEncoding("UTF-8");
		return multipartResolver;
	}
}
