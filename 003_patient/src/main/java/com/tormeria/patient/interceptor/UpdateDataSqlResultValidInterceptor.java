/*
 * MyBatis plugin around Executor.update, which runs insert, update and delete statements. After a
 * statement runs, it finds the mapper method named by the statement id. If that method has
 * UpdateDataSqlResultValid with isCheck true, it throws when the affected-row count is below
 * maxResultCount. The id is split at its last dot into the class name and the method name, the
 * class is loaded by reflection, and the first public method with that name is used.
 */
package com.tormeria.patient.interceptor;

import com.tormeria.framework.utils.StringUtil;
import com.tormeria.patient.annotation.UpdateDataSqlResultValid;
import com.tormeria.patient.exception.BusinessException;

import java.lang.reflect.Method;
import java.util.Objects;
import java.util.Properties;

import org.apache.commons.lang3.StringUtils;
import org.apache.ibatis.executor.Executor;
import org.apache.ibatis.mapping.MappedStatement;
import org.apache.ibatis.plugin.Interceptor;
import org.apache.ibatis.plugin.Intercepts;
import org.apache.ibatis.plugin.Invocation;
import org.apache.ibatis.plugin.Plugin;
import org.apache.ibatis.plugin.Signature;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.annotation.AnnotationUtils;
import org.springframework.stereotype.Component;

/**
 * @ClassName UpdateDataSqlResultValidInterceptor
 * @Description 对update的返回值进行校验，校验数据是否正确修改
 */
// 签名，确定实现拦截器的类型
// type: 被拦截的对象类型
// method: 拦截的方法名
// args: 参数的class类型
@Component
@Intercepts(@Signature(type = Executor.class, method = "update", args = { MappedStatement.class, Object.class }))
public class UpdateDataSqlResultValidInterceptor implements Interceptor {
    private static final Logger log = LoggerFactory.getLogger(UpdateDataSqlResultValidInterceptor.class);

    /**
     * 拦截目标方法
     * <p>
     * Invocation ：拦截目标方法参数封装的对象
     */
    @Override
    public Object intercept(Invocation invocation) throws Throwable {
        // The statement runs first, so the check sees the real row count after the change has been
        // applied.
        Object result = invocation.proceed();
        // A null result is logged and returned without any annotation lookup.
        if (Objects.isNull(result)) {
            log.error("执行结果返回null");
            return null;
        }
        MappedStatement mappedStatement = (MappedStatement) invocation.getArgs()[0];
        // sqlId 为 mapper全类名.方法名
        String sqlId = mappedStatement.getId();
        String className = getClassName(sqlId);
        // Throws ClassNotFoundException if the id prefix is not a loadable class.
        Class<?> mapper = Class.forName(className);
        // With overloaded names, the match is whichever method getMethods returns first, and that
        // order is unspecified.
        Method methodByMethodName = getMethodByMethodName(getMethodName(sqlId), mapper.getMethods());
        if (Objects.nonNull(methodByMethodName)) {
            UpdateDataSqlResultValid resultValid = AnnotationUtils.findAnnotation(methodByMethodName, UpdateDataSqlResultValid.class);
            if (Objects.nonNull(resultValid) && resultValid.isCheck()) {
                if (StringUtils.isBlank(String.valueOf(result))) {
                    throw new BusinessException(invocation.getMethod().getName() + "返回结果异常：" + result);
                }
                // With maxResultCount 1, a result of 0 throws and a result of 1 passes. The
                // message uses the intercepted method's name, "update", not the mapper method's
                // name.
                if (StringUtil.toIntValue(result) < resultValid.maxResultCount()) {
                    throw new BusinessException(invocation.getMethod().getName() + "修改失败：" + result);
                }
            }
        }
        return result;
    }

    /**
     * 包装目标对象(为目标对象创建代理对象)
     */
    @Override
    public Object plugin(Object o) {
        // Plugin.wrap proxies only targets whose type matches the @Signature, here Executor, and
        // returns other objects unchanged.
        return Plugin.wrap(o, this);
    }

    /**
     * 获取插件配置的属性
     */
    @Override
    public void setProperties(Properties properties) {
    }

    // Returns null when no public method has the name, and then no check is made.
    private Method getMethodByMethodName(String methodName,Method[] methods){
        for(Method method : methods){
            if(method.getName().equals(methodName)){
                return method;
            }
        }
        return null;
    }


    // "com.x.FooMapper.updateById" gives "com.x.FooMapper". An id with no dot gives index -1, and
    // substring throws StringIndexOutOfBoundsException.
    private String getClassName(String fullMethodName){
        return fullMethodName.substring(0,fullMethodName.lastIndexOf("."));
    }

    // "com.x.FooMapper.updateById" gives "updateById". An id with no dot is returned whole.
    private String getMethodName(String fullMethodName){
        return fullMethodName.substring(fullMethodName.lastIndexOf(".")+1);
    }
}
