package com.ixvonix.lib;

public final class WriteScope extends z22 {
    public WriteScope child;
    public String currentName;
    public boolean nameWritten;
    public final WriteScope parent;
    public pw0 detector;

    /**
     * b starts at -1, so the first entry is index 0.
     */
    public WriteScope(int type, WriteScope parent, pw0 detector) {
        this.a = type;
        this.parent = parent;
        this.detector = detector;
        this.b = -1;
    }

    @Override
    public final String a() {
        return this.currentName;
    }

    // Returns 4 when no field name is allowed here, else 0 for the first entry and 1 for later ones.
    public final int addFieldName(String str) throws LocatedIOException {
        // Only scopes of type 2 take names, and only one name before each value.
        if (this.a != 2 || this.nameWritten) {
            return 4;
        }
        this.nameWritten = true;
        this.currentName = str;
        // A name already seen by the detector throws before anything is returned.
        if (this.detector != null && this.detector.a(str)) {
            Object source = this.detector.a;
            String message = LogUtils.concat3("Duplicate field '", str, "'");
            if (source instanceof x12) {
                x12 generator = (x12) source;
            }
            throw new w12(message);
        } else if (this.b < 0) {
            return 0;
        } else {
            return 1;
        }
    }

    // Advances to the next value and returns its status code; 5 means a field name was expected first.
    public final int nextState() {
        if (this.a == 2) {
            if (!this.nameWritten) {
                return 5;
            }
            // Clears the name flag so the next entry has to write a name again.
            this.nameWritten = false;
            this.b++;
            return 2;
        } else if (this.a == 1) {
            int i = this.b;
            this.b++;
            // First element gives 0 and later ones give 1, by the index before the increment.
            return i >= 0 ? 1 : 0;
        } else {
            this.b++;
            // Other scopes: 0 for the first value, 3 after that.
            return this.b == 0 ? 0 : 3;
        }
    }
}
