/*
 * Draws a permission hint as a white rounded card, with a title above body text, that slides down
 * from above on enter and back up on exit. As a TipContent it runs inside the modal's
 * AnimatedVisibility, which drives animateEnterExit using default tweens and the offsets from
 * SlideInOffset and SlideOutOffset.
 */
package modal

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class PermissionTip(
    val title: String,
    val content: String,
):TipContent{

    @Composable
    override fun AnimatedVisibilityScope.Content() {
        // Modifier order sets the layout. Insets and the outer 16dp margin come before the shadow
        // and background, so the card is narrower than the screen: 360dp with no side insets gives
        // a 328dp card and 296dp for text. With clip=true the white background is cut to 12dp
        // rounded corners.
        Column(
            Modifier
                .windowInsetsPadding(WindowInsets.systemBars)
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .animateEnterExit(
                    enter = slideInVertically(tween(), SlideInOffset.INSTANCE),
                    exit = slideOutVertically(tween(), SlideOutOffset.INSTANCE)
                )
                .shadow(
                    elevation = 32.dp,
                    shape = RoundedCornerShape(12.dp),
                    clip = true
                )
                .background(Color.White)
                .padding(horizontal = 16.dp, vertical = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                color = Color.Black,
                fontSize =18.sp,
            )
            // Keeps a 4dp gap between the title and the body.
            Spacer(Modifier.height(4.dp))
            Text(
                text = content,
                color = Color.DarkGray,
                fontSize = 16.sp,
            )
        }
    }
}
