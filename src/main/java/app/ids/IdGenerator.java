package app.ids;

import java.util.concurrent.atomic.AtomicInteger;

public class IdGenerator {

    // Shared counter for generated ids, starting at 1
    public static final AtomicInteger nextId = new AtomicInteger(1);
}
