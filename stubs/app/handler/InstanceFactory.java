// Stand-in for Gson: ObjectConstructor (obfuscated app.handler.InstanceFactory); only unreached merged kinds implement it.
package app.handler;

public interface InstanceFactory {
    Object construct();
}
