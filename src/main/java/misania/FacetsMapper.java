/*
 * Turns a FacetGroup into one of four facet view models, chosen by the group's type. Option-style
 * groups send their inputs to the injected OptionMapper, and rating-review groups send theirs to
 * RatingFacetMapper, each through the inherited mapList. Slider groups are reduced to a numeric
 * range. That range comes from parsing each input's code, and DoubleListAccumulator gathers the
 * parsed values. The two injected mappers are set once in the constructor and are only read
 * afterwards.
 */
package misania;

import models.FacetGroup;
import models.FacetInput;

import androidx.annotation.NonNull;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.Facet;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.ItemFacet;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.OptionFacet;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.RangeFacet;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.SelectionFacet;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BaseMapper;
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FacetsMapper extends BaseMapper<FacetGroup, Facet> {

    @NonNull
    private OptionMapper checkboxFacetMapper;
    @NonNull
    private RatingFacetMapper ratingFacetMapper;

    @Inject
    public FacetsMapper(@NonNull OptionMapper checkboxFacetMapper,
                        @NonNull RatingFacetMapper ratingFacetMapper) {
        this.checkboxFacetMapper = checkboxFacetMapper;
        this.ratingFacetMapper = ratingFacetMapper;
    }

    @NonNull
    @Override
    public Facet map(@NonNull FacetGroup facetGroup) {
        // RADIO, RATINGREVIEW and SLIDER each have a branch. Any other type, including null, falls
        // through to SelectionFacet.
        if (FacetGroup.FacetType.RADIO.equals(facetGroup.getType())) {
            // Inputs with an empty name are dropped before mapping, and getName must not return
            // null.
            List<FacetInput> inputs = Stream.of(facetGroup.getInputs()).filter(input -> hasSelectableOptions(input)).toList();
            return new OptionFacet(facetGroup.getKey(), facetGroup.getLabel(), checkboxFacetMapper.mapList(inputs));
        } else if (FacetGroup.FacetType.RATINGREVIEW.equals(facetGroup.getType())) {
            // Rating inputs are mapped without filtering.
            return new ItemFacet(facetGroup.getKey(), facetGroup.getLabel(), ratingFacetMapper.mapList(facetGroup.getInputs()));
        } else if (FacetGroup.FacetType.SLIDER.equals(facetGroup.getType())){
            return mapSlider(facetGroup);
        } else {
            List<FacetInput> inputs = Stream.of(facetGroup.getInputs()).filter(input -> hasChoices(input)).toList();
            return new SelectionFacet(facetGroup.getKey(), facetGroup.getLabel(), checkboxFacetMapper.mapList(inputs));
        }
    }

    private static boolean hasSelectableOptions(FacetInput input) {
        String name = input.getName();
        return !name.isEmpty();
    }

    private static boolean hasChoices(FacetInput input) {
        String name = input.getName();
        return !name.isEmpty();
    }

    private static double getRatingValue(FacetInput facetInput) {
        // Parses the input's code as a double, with -1 given to ValueUtils as the default.
        return ValueUtils.parseDoubleOrDefault(facetInput.getCode(), -1);
    }

    private static boolean isValidRating(double rating) {
        // Any value equal to -1 is excluded, so a code of "-1" is discarded along with codes that
        // do not parse.
        return rating != -1;
    }

    private RangeFacet mapSlider(FacetGroup facetGroup) {
        List<Double> numbers = Stream.of(facetGroup.getInputs())
            .mapToDouble(FacetsMapper::getRatingValue)
            .filter(FacetsMapper::isValidRating)
            .collect(ArrayList::new, new DoubleListAccumulator());
        // When no input has a usable value, every bound and value of the slider is zero.
        if (numbers.isEmpty()) {
            return new RangeFacet(facetGroup.getKey(), facetGroup.getLabel(), 0, 0, 0, 0);
        }

        // The minimum is truncated toward zero and the maximum is rounded up. Values 1.5 and 4.2
        // therefore give 1 and 5, and this pair is passed for both argument pairs of RangeFacet.
        int minValue = (int) (double) Stream.of(numbers).min(Double::compare).get();
        double max = Stream.of(numbers).max(Double::compare).get();
        int maxValue = (int) Math.ceil(max);
        return new RangeFacet(facetGroup.getKey(), facetGroup.getLabel(), minValue, maxValue,
            minValue, maxValue);

    }
}
