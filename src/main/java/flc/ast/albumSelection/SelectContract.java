package flc.ast.albumSelection;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;

import com.valtaza.picselect.entity.SelectMediaEntity;

import java.util.List;

/**
 * Opens SelectActivity with the config and answers with the picked media in pick order, or null
 * when the picker was left without a result.
 */
public class SelectContract extends ActivityResultContract<SelectConfig, List<SelectMediaEntity>> {

    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, SelectConfig config) {
        return new Intent(context, SelectActivity.class).putExtra(SelectActivity.CONFIG, config);
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<SelectMediaEntity> parseResult(int resultCode, Intent intent) {
        if (resultCode != Activity.RESULT_OK || intent == null) {
            return null;
        }
        return (List<SelectMediaEntity>) intent.getSerializableExtra(SelectActivity.RESULTS);
    }
}
