{
 "desc": "The story of series 4.",
 "img": "http://videos.example/img/poster_green.png",
 "actor": "Ann Lee,Bo Chen,",
 "director": "Cai Wu",
 "url": "http://videos.example/play/series04.m3u8",
 "category": "Series",
 "area": "Asia",
 "year": "2004",
 "fromSiteName": "Tiger"
}
