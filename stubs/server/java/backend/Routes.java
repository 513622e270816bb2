// Part of the backend stand-in (see Backend): one area's endpoints. Backend finds every class of
// this package whose name ends in "Routes", makes it with its no-argument constructor and calls
// register, so an area adds its endpoints by adding its own XxxRoutes file.
package backend;

public interface Routes {

    void register(Backend backend);
}
