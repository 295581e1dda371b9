{
 "desc": "The story of cartoon 1.",
 "img": "http://videos.example/img/poster_green.png",
 "actor": "Ann Lee,Bo Chen,",
 "director": "Cai Wu",
 "url": "http://videos.example/play/kids01.m3u8",
 "category": "Kids",
 "area": "Asia",
 "year": "2001",
 "fromSiteName": "Tiger"
}
