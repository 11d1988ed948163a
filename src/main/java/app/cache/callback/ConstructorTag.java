package app.cache.callback;

/**
 * 仅用作 ReleaseGuard 构造函数的参数类型
 * */
public class ConstructorTag {
}
