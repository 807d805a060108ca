/*
 * Holds one immutable set of print settings and builds it through a mutable Builder that starts
 * empty or is copied from an existing instance. Each Builder setter records one value, and build()
 * checks that every required value has been set before it calls the private constructor. That
 * constructor is the only path to an instance, so any object seen outside already has all fourteen
 * required values and a non-null outputFormat. equals, hashCode and toString cover all fifteen
 * properties, so two instances with equal settings are interchangeable as map keys or in
 * comparisons.
 */
package com.getkeepsafe.dexcount;

import javax.annotation.Nullable;

final class AutoValue_PrintOptions extends PrintOptions {

  private static final long serialVersionUID = -1L;

  /**
   * All fields are final and set only in the constructor, so an instance never changes after
   * build().
   */
  private final boolean includeClasses;
  private final boolean includeClassCount;
  private final boolean includeMethodCount;
  private final boolean includeFieldCount;
  private final boolean includeTotalMethodCount;
  private final boolean teamCityIntegration;
  /**
   * The only property that may be null; build() does not require it, and equals and hashCode treat
   * null as a distinct value.
   */
  private final @Nullable String teamCitySlug;
  private final boolean printHeader;
  private final boolean orderByMethodCount;
  /**
   * Stored exactly as given to the Builder; nothing here checks the range of either limit.
   */
  private final int maxTreeDepth;
  private final int maxMethodCount;
  private final boolean printDeclarations;
  private final boolean androidProject;
  private final boolean verbose;
  private final OutputFormat outputFormat;

  /**
   * Does no null check of its own and relies on build(), which rejects a missing outputFormat
   * before this runs.
   */
  private AutoValue_PrintOptions(
      boolean includeClasses,
      boolean includeClassCount,
      boolean includeMethodCount,
      boolean includeFieldCount,
      boolean includeTotalMethodCount,
      boolean teamCityIntegration,
      @Nullable String teamCitySlug,
      boolean printHeader,
      boolean orderByMethodCount,
      int maxTreeDepth,
      int maxMethodCount,
      boolean printDeclarations,
      boolean androidProject,
      boolean verbose,
      OutputFormat outputFormat) {
    this.includeClasses = includeClasses;
    this.includeClassCount = includeClassCount;
    this.includeMethodCount = includeMethodCount;
    this.includeFieldCount = includeFieldCount;
    this.includeTotalMethodCount = includeTotalMethodCount;
    this.teamCityIntegration = teamCityIntegration;
    this.teamCitySlug = teamCitySlug;
    this.printHeader = printHeader;
    this.orderByMethodCount = orderByMethodCount;
    this.maxTreeDepth = maxTreeDepth;
    this.maxMethodCount = maxMethodCount;
    this.printDeclarations = printDeclarations;
    this.androidProject = androidProject;
    this.verbose = verbose;
    this.outputFormat = outputFormat;
  }

  @Override
  public boolean getIncludeClasses() {
    return includeClasses;
  }

  @Override
  public boolean getIncludeClassCount() {
    return includeClassCount;
  }

  @Override
  public boolean getIncludeMethodCount() {
    return includeMethodCount;
  }

  @Override
  public boolean getIncludeFieldCount() {
    return includeFieldCount;
  }

  @Override
  public boolean getIncludeTotalMethodCount() {
    return includeTotalMethodCount;
  }

  @Override
  public boolean getTeamCityIntegration() {
    return teamCityIntegration;
  }

  /**
   * Returns null when the slug was never set or was set to null on the Builder.
   */
  @Nullable
  @Override
  public String getTeamCitySlug() {
    return teamCitySlug;
  }

  @Override
  public boolean getPrintHeader() {
    return printHeader;
  }

  @Override
  public boolean getOrderByMethodCount() {
    return orderByMethodCount;
  }

  @Override
  public int getMaxTreeDepth() {
    return maxTreeDepth;
  }

  @Override
  public int getMaxMethodCount() {
    return maxMethodCount;
  }

  @Override
  public boolean getPrintDeclarations() {
    return printDeclarations;
  }

  @Override
  public boolean isAndroidProject() {
    return androidProject;
  }

  @Override
  public boolean isVerbose() {
    return verbose;
  }

  @Override
  public OutputFormat getOutputFormat() {
    return outputFormat;
  }

  /**
   * The slug prints as "null" when absent, for example "teamCitySlug=null, printHeader=true".
   */
  @Override
  public String toString() {
    return "PrintOptions{"
        + "includeClasses=" + includeClasses + ", "
        + "includeClassCount=" + includeClassCount + ", "
        + "includeMethodCount=" + includeMethodCount + ", "
        + "includeFieldCount=" + includeFieldCount + ", "
        + "includeTotalMethodCount=" + includeTotalMethodCount + ", "
        + "teamCityIntegration=" + teamCityIntegration + ", "
        + "teamCitySlug=" + teamCitySlug + ", "
        + "printHeader=" + printHeader + ", "
        + "orderByMethodCount=" + orderByMethodCount + ", "
        + "maxTreeDepth=" + maxTreeDepth + ", "
        + "maxMethodCount=" + maxMethodCount + ", "
        + "printDeclarations=" + printDeclarations + ", "
        + "androidProject=" + androidProject + ", "
        + "verbose=" + verbose + ", "
        + "outputFormat=" + outputFormat
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any PrintOptions, not only this class, and reads the other side through its getters
    // so the comparison also works with other implementations.
    if (o instanceof PrintOptions) {
      PrintOptions that = (PrintOptions) o;
      // outputFormat is compared without a null guard because build() never lets it be null here;
      // the slug alone needs the null-aware branch.
      return (this.includeClasses == that.getIncludeClasses())
          && (this.includeClassCount == that.getIncludeClassCount())
          && (this.includeMethodCount == that.getIncludeMethodCount())
          && (this.includeFieldCount == that.getIncludeFieldCount())
          && (this.includeTotalMethodCount == that.getIncludeTotalMethodCount())
          && (this.teamCityIntegration == that.getTeamCityIntegration())
          && ((this.teamCitySlug == null) ? (that.getTeamCitySlug() == null) : this.teamCitySlug.equals(that.getTeamCitySlug()))
          && (this.printHeader == that.getPrintHeader())
          && (this.orderByMethodCount == that.getOrderByMethodCount())
          && (this.maxTreeDepth == that.getMaxTreeDepth())
          && (this.maxMethodCount == that.getMaxMethodCount())
          && (this.printDeclarations == that.getPrintDeclarations())
          && (this.androidProject == that.isAndroidProject())
          && (this.verbose == that.isVerbose())
          && (this.outputFormat.equals(that.getOutputFormat()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds each field in declaration order: multiply the running value, then xor in the field's
    // hash, so swapping two fields' values usually changes the result.
    int h$ = 1;
    h$ *= 1000003;
    // Booleans map to the same two constants Boolean.hashCode uses, 1231 for true and 1237 for
    // false.
    h$ ^= includeClasses ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= includeClassCount ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= includeMethodCount ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= includeFieldCount ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= includeTotalMethodCount ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= teamCityIntegration ? 1231 : 1237;
    h$ *= 1000003;
    // A null slug adds 0, which matches equals treating two null slugs as equal.
    h$ ^= (teamCitySlug == null) ? 0 : this.teamCitySlug.hashCode();
    h$ *= 1000003;
    h$ ^= printHeader ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= orderByMethodCount ? 1231 : 1237;
    h$ *= 1000003;
    // Ints are xored in directly, so maxTreeDepth 0 leaves the running value unchanged at this
    // step apart from the multiplication.
    h$ ^= maxTreeDepth;
    h$ *= 1000003;
    h$ ^= maxMethodCount;
    h$ *= 1000003;
    h$ ^= printDeclarations ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= androidProject ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= verbose ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= outputFormat.hashCode();
    return h$;
  }

  /**
   * The returned Builder already holds every value of this instance, so calling build() on it
   * unchanged gives an object equal to this one.
   */
  @Override
  public PrintOptions.Builder toBuilder() {
    return new Builder(this);
  }

  /**
   * Uses boxed types so that null means "not set yet", which build() needs to tell a missing value
   * from false or 0.
   */
  static final class Builder extends PrintOptions.Builder {
    private Boolean includeClasses;
    private Boolean includeClassCount;
    private Boolean includeMethodCount;
    private Boolean includeFieldCount;
    private Boolean includeTotalMethodCount;
    private Boolean teamCityIntegration;
    private String teamCitySlug;
    private Boolean printHeader;
    private Boolean orderByMethodCount;
    private Integer maxTreeDepth;
    private Integer maxMethodCount;
    private Boolean printDeclarations;
    private Boolean androidProject;
    private Boolean verbose;
    private OutputFormat outputFormat;
    /**
     * Starts with every property null, so each required setter must be called before build()
     * succeeds.
     */
    Builder() {
    }
    /**
     * Copies through the getters rather than the fields, so any PrintOptions can seed a Builder;
     * later setter calls change only the copy.
     */
    private Builder(PrintOptions source) {
      this.includeClasses = source.getIncludeClasses();
      this.includeClassCount = source.getIncludeClassCount();
      this.includeMethodCount = source.getIncludeMethodCount();
      this.includeFieldCount = source.getIncludeFieldCount();
      this.includeTotalMethodCount = source.getIncludeTotalMethodCount();
      this.teamCityIntegration = source.getTeamCityIntegration();
      this.teamCitySlug = source.getTeamCitySlug();
      this.printHeader = source.getPrintHeader();
      this.orderByMethodCount = source.getOrderByMethodCount();
      this.maxTreeDepth = source.getMaxTreeDepth();
      this.maxMethodCount = source.getMaxMethodCount();
      this.printDeclarations = source.getPrintDeclarations();
      this.androidProject = source.isAndroidProject();
      this.verbose = source.isVerbose();
      this.outputFormat = source.getOutputFormat();
    }
    /**
     * Each setter overwrites any earlier value and returns this, so calls can be chained and the
     * last call for a property wins.
     */
    @Override
    public PrintOptions.Builder setIncludeClasses(boolean includeClasses) {
      this.includeClasses = includeClasses;
      return this;
    }
    @Override
    public PrintOptions.Builder setIncludeClassCount(boolean includeClassCount) {
      this.includeClassCount = includeClassCount;
      return this;
    }
    @Override
    public PrintOptions.Builder setIncludeMethodCount(boolean includeMethodCount) {
      this.includeMethodCount = includeMethodCount;
      return this;
    }
    @Override
    public PrintOptions.Builder setIncludeFieldCount(boolean includeFieldCount) {
      this.includeFieldCount = includeFieldCount;
      return this;
    }
    @Override
    public PrintOptions.Builder setIncludeTotalMethodCount(boolean includeTotalMethodCount) {
      this.includeTotalMethodCount = includeTotalMethodCount;
      return this;
    }
    @Override
    public PrintOptions.Builder setTeamCityIntegration(boolean teamCityIntegration) {
      this.teamCityIntegration = teamCityIntegration;
      return this;
    }
    @Override
    public PrintOptions.Builder setTeamCitySlug(@Nullable String teamCitySlug) {
      this.teamCitySlug = teamCitySlug;
      return this;
    }
    @Override
    public PrintOptions.Builder setPrintHeader(boolean printHeader) {
      this.printHeader = printHeader;
      return this;
    }
    @Override
    public PrintOptions.Builder setOrderByMethodCount(boolean orderByMethodCount) {
      this.orderByMethodCount = orderByMethodCount;
      return this;
    }
    @Override
    public PrintOptions.Builder setMaxTreeDepth(int maxTreeDepth) {
      this.maxTreeDepth = maxTreeDepth;
      return this;
    }
    @Override
    public PrintOptions.Builder setMaxMethodCount(int maxMethodCount) {
      this.maxMethodCount = maxMethodCount;
      return this;
    }
    @Override
    public PrintOptions.Builder setPrintDeclarations(boolean printDeclarations) {
      this.printDeclarations = printDeclarations;
      return this;
    }
    @Override
    public PrintOptions.Builder setAndroidProject(boolean androidProject) {
      this.androidProject = androidProject;
      return this;
    }
    @Override
    public PrintOptions.Builder setVerbose(boolean verbose) {
      this.verbose = verbose;
      return this;
    }
    /**
     * Unlike the other setters, this one rejects null at once with a NullPointerException instead
     * of waiting for build().
     */
    @Override
    public PrintOptions.Builder setOutputFormat(OutputFormat outputFormat) {
      // A null outputFormat can still reach build() only if this setter was never called, and
      // build() then reports it as missing.
      if (outputFormat == null) {
        throw new NullPointerException("Null outputFormat");
      }
      this.outputFormat = outputFormat;
      return this;
    }
    /**
     * May be called more than once; each call makes a new instance from the current values, and
     * the Builder stays usable afterwards.
     */
    @Override
    public PrintOptions build() {
      // Collects the names of every unset property, not just the first one, so one failure lists
      // all the gaps.
      String missing = "";
      // Each check appends a leading space and a name, in declaration order; if only maxTreeDepth
      // and verbose are unset, missing becomes " maxTreeDepth verbose".
      if (this.includeClasses == null) {
        missing += " includeClasses";
      }
      if (this.includeClassCount == null) {
        missing += " includeClassCount";
      }
      if (this.includeMethodCount == null) {
        missing += " includeMethodCount";
      }
      if (this.includeFieldCount == null) {
        missing += " includeFieldCount";
      }
      if (this.includeTotalMethodCount == null) {
        missing += " includeTotalMethodCount";
      }
      if (this.teamCityIntegration == null) {
        missing += " teamCityIntegration";
      }
      // teamCitySlug is skipped between these checks because it is the one optional property.
      if (this.printHeader == null) {
        missing += " printHeader";
      }
      if (this.orderByMethodCount == null) {
        missing += " orderByMethodCount";
      }
      if (this.maxTreeDepth == null) {
        missing += " maxTreeDepth";
      }
      if (this.maxMethodCount == null) {
        missing += " maxMethodCount";
      }
      if (this.printDeclarations == null) {
        missing += " printDeclarations";
      }
      if (this.androidProject == null) {
        missing += " androidProject";
      }
      if (this.verbose == null) {
        missing += " verbose";
      }
      if (this.outputFormat == null) {
        missing += " outputFormat";
      }
      // With the example above the message reads "Missing required properties: maxTreeDepth
      // verbose"; an empty string means every required value is present.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing the Boolean and Integer fields here cannot hit null, because every one of them
      // was checked above.
      return new AutoValue_PrintOptions(
          this.includeClasses,
          this.includeClassCount,
          this.includeMethodCount,
          this.includeFieldCount,
          this.includeTotalMethodCount,
          this.teamCityIntegration,
          this.teamCitySlug,
          this.printHeader,
          this.orderByMethodCount,
          this.maxTreeDepth,
          this.maxMethodCount,
          this.printDeclarations,
          this.androidProject,
          this.verbose,
          this.outputFormat);
    }
  }

}
