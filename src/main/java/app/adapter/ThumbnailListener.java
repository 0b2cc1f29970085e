package app.adapter;

/**
 * Neither callback does any work; both return false whatever the load result.
 */
public final class ThumbnailListener implements d.b.a.q.e_2 {
    @Override // d.b.a.q.e_2
    public boolean b(d.b.a.m.u.r error, Object model, d.b.a.q.j.h_2 target, boolean isFirstResource) {
        return false;
    }

    @Override // d.b.a.q.e_2
    public boolean a(Object resource, Object model, d.b.a.q.j.h_2 target, d.b.a.m.a dataSource, boolean isFirstResource) {
        return false;
    }
}
