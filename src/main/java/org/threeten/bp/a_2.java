/*
 * Abstract base whose static factory c() returns the nested a_3 built from p_2.q(). a_3 stores
 * that p_2 and returns it from a(), while b() passes the current wall-clock milliseconds from d()
 * to d.q. Two a_3 instances are equal when their stored p_2 values are equal, and their hash is
 * the stored value's hash plus 1. The base class keeps identity equality.
 */
package org.threeten.bp;

import java.io.Serializable;

public abstract class a_2 {
    protected a_2() {
    }

    public static a_2 c() {
        return new a_2.a_3(p_2.q());
    }

    @Override
    public boolean equals(Object obj) {
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    public abstract p_2 a();

    public abstract d b();

    static final class a_3 extends a_2 implements Serializable {
        private static final long serialVersionUID = 6740630888130243051L;
        private final p_2 a;

        a_3(p_2 zone) {
            this.a = zone;
        }

        @Override
        public p_2 a() {
            return this.a;
        }

        @Override
        public d b() {
            return d.q(this.d());
        }

        public long d() {
            return System.currentTimeMillis();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof a_2.a_3) {
                return this.a.equals(((a_2.a_3)obj).a);
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            return this.a.hashCode() + 1;
        }

        @Override
        public String toString() {
            return "SystemClock[" + this.a + "]";
        }
    }
}
